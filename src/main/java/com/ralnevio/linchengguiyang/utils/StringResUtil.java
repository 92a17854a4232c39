/*
 * Formats display strings. Most helpers pass their arguments to a fixed string resource through
 * Resources.getString. getUnitString instead builds its pattern with the point unit from AppConfig
 * and formats it with String.format, so it never uses its Context.
 */
package com.ralnevio.linchengguiyang.utils;

import android.content.Context;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.config.AppConfig;

public class StringResUtil {


    /**
     * 获取格式化的字符串方法
     */
    public static String getString(Context context, int id, Object... param) {
        return context.getResources().getString(id, param);
    }

    /**
     * @param param
     * @return 货币单位
     */
    public static String getCurrencyString(Context context, Object... param) {
        // Each wrapper differs only in its resource id; the number and types of params must match
        // that resource's placeholders.
        return getString(context, R.string.public_currency, param);
    }

    /**
     * @param formatId
     * @param param
     * @return 格式化后的字符串
     */
    public static String format(String formatId, Object... param) {

        // formatId is a format pattern, not a resource id; a specifier with no matching argument
        // throws MissingFormatArgumentException.
        return String.format(formatId, param);

    }

    /**
     * @param param
     * @return 销售数量
     */
    public static String getSaleNumString(Context context, Object... param) {
        return getString(context, R.string.public_sale_num, param);
    }

    /**
     * @param param
     * @return 带积分单位的字符串
     */
    public static String getUnitString(Context context, Object... param) {
        // pointUnit is joined into the pattern, so any % in it is read as a specifier. For
        // example, param 20 gives "20 " followed by the unit.
        return format("%s " + AppConfig.pointUnit, param);
    }

    /**
     * @param param
     * @return 收藏
     */
    public static String getCollectionNumString(Context context, Object... param) {
        return getString(context, R.string.finder_shop_collection_num, param);
    }

    /**
     * @param param
     * @return 货物数量
     */
    public static String getGoodsNumString(Context context, Object... param) {
        return getString(context, R.string.public_goods_num, param);
    }

    /**
     * @param param
     * @return 点赞数量
     */
    public static String getGoodNumString(Context context, Object... param) {
        return getString(context, R.string.finder_shop_good_num, param);
    }

    /**
     * @param param
     * @return 签名
     */
    public static String getSignString(Context context, Object... param) {
        return getString(context, R.string.public_sign, param);
    }

    /**
     * @param param
     * @return 拨打电话
     */
    public static String getPhoneCallString(Context context, Object... param) {
        return getString(context, R.string.public_phone_call_format, param);
    }

    /**
     * @param param
     * @return 第几楼
     */
    public static String getCommentFloorString(Context context, Object... param) {
        return getString(context, R.string.public_comment_floor, param);
    }
}
