/*
 * Builds the H5 page URLs the app opens. Each getter places the id, plus a uid for one-yuan
 * products, into a fixed page path that carries the same accid parameter. When an scode is given,
 * it appends &scode= followed by the SignUtil.sign result of that scode. The append helpers add
 * the same signed parameter from a logged-in user's id and otherwise return the URL unchanged.
 */
package com.ralnevio.linchengguiyang.utils;

import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.data.LoginBean;

public class UrlBuilder {

    /**
     * 获取h5 一元商品详情的路径
     */
    public static String getProductDetailUrl(String id, String uid, String scode) {
        String url;
        // An empty scode gives the unsigned URL; only a non-empty scode adds the parameter.
        if (StringUtils.isEmpty(scode)) {
            // %1$s and %2$s are positional, so id fills pid and uid fills tid; for example, id 12
            // and uid 7 give pid=12&tid=7.
            url = String.format("http://www.cityportal.example/wweb_8/1yuan_products_detail.php?accid=71&pid=%1$s&tid=%2$s", id, uid);
        } else {
            // The raw scode never appears in the URL; only its signed form is appended after the
            // formatted query.
            url = String.format("http://www.cityportal.example/wweb_8/1yuan_products_detail.php?accid=71&pid=%1$s&tid=%2$s", id, uid) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }


    /**
     * 获取h5 yellow页面的路径
     */
    public static String getYellowUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            // String.format inserts id exactly as given, with no URL encoding; for example, id 3
            // ends the query with id=3.
            url = String.format("http://www.cityportal.example/wweb_8/yellow.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/yellow.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }


    /**
     * 获取h5 幸运豪礼详情的路径
     */
    public static String getLuckMoneysDetailUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            url = String.format("http://www.cityportal.example/wweb_8/luck_moneys_detail.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/luck_moneys_detail.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }


    /**
     * 获取h5 产品详情的路径
     */
    public static String getProductUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            // Every single-id getter below follows the same two branches, differing only in the
            // page path.
            url = String.format("http://www.cityportal.example/wweb_8/product.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/product.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }

    /**
     * 获取h5 新闻详情的路径
     */
    public static String getNewsUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            url = String.format("http://www.cityportal.example/wweb_8/news.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/news.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }

    /**
     * 获取h5 二手物品详情的路径
     */
    public static String getUsedItemUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            url = String.format("http://www.cityportal.example/wweb_8/useditem.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/useditem.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }

    /**
     * 获取h5 房屋详情的路径
     */
    public static String getHouseUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            url = String.format("http://www.cityportal.example/wweb_8/house.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/house.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }


    /**
     * 获取h5 社区帖子详情路径
     */
    public static String getBbsDetailUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            url = String.format("http://www.cityportal.example/wweb_8/bbs_detail.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/bbs_detail.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }


    /**
     * 获取h5 商家详情路径
     */
    public static String getShopUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            url = String.format("http://www.cityportal.example/wweb_8/shop.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/shop.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }


    /**
     * 获取h5 外部商家详情路径
     */
    public static String getOutShopUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            url = String.format("http://www.cityportal.example/wweb_8/outshop.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/outshop.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }


    /**
     * 获取h5 一元商品晒单路径
     */
    public static String getProductCommentUrl(String id, String scode) {
        String url;
        if (StringUtils.isEmpty(scode)) {
            url = String.format("http://www.cityportal.example/wweb_8/1yuan_products_comment.php?accid=71&id=%s", id);
        } else {
            url = String.format("http://www.cityportal.example/wweb_8/1yuan_products_comment.php?accid=71&id=%s", id) + "&scode=" + SignUtil.sign(scode);
        }
        return url;
    }


    /**
     * 获取h5 我的幸运豪礼路径
     */
    public static String getMyLuckMoneysUrl(String uid) {
        // Unlike the other getters, an empty uid returns an empty string instead of a URL. The
        // scode appended here is always the signed uid itself, not a separate value.
        if (StringUtils.isEmpty(uid)) return "";
        String url = String.format("http://www.cityportal.example/wweb_8/myluck_moneys.php?accid=71&uid=%s", uid);
        url += "&scode=" + SignUtil.sign(uid);
        return url;
    }


    public static String appendScode(String url, LoginBean loginBean) {
        // The parameter is joined with & rather than ?, so url must already carry a query string.
        // A null login bean or an empty id returns url unchanged.
        if (loginBean == null || StringUtils.isEmpty(loginBean.id)) return url;
        return url + "&scode=" + SignUtil.sign(loginBean.id);
    }

    /**
     * Gives the same result as appendScode for every input.
     */
    public static String appendScodeIfLoggedIn(String url, LoginBean loginBean) {
        if (loginBean == null || StringUtils.isEmpty(loginBean.id)) return url;
        return url + "&scode=" + SignUtil.sign(loginBean.id);
    }

}
