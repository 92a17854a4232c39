/*
 * Opens the one-key share UI with a title, text, link and one image, using the app logo from the
 * home result when no image is given. It then attaches a listener that reports completed shares.
 * The singleton owns the handler that both listeners pass to the report request, so
 * ShareResultHandler shows every server reply.
 */
package com.ralnevio.linchengguiyang.utils;

import android.os.Handler;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.base.BaseApplication;

import java.util.List;

public class ShareManager {

    /**
     * Shared by every share started through this instance. A no-argument Handler binds to the
     * Looper of the thread that first calls getInstance, so that thread must have one.
     */
    Handler handler = new ShareResultHandler(this);

    private static ShareManager instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * 单图分享,无图时使用应用logo
     */
    public void showShare(BaseActivity activity, String title, String text, String imageUrl, final int shareType, final String userId, final String shareId, String url) {
        final OnekeyShare onekeyShare = new OnekeyShare();

        // 关掉sso授权
        onekeyShare.disableSSOWhenAuthorize();

        // title标题
        onekeyShare.setTitle(title);
        // titleUrl是标题的网络链接
        onekeyShare.setTitleUrl(url);
        // text是分享文本
        onekeyShare.setText(text);
        // url链接
        onekeyShare.setUrl(url);
        // comment是我对这条分享的评论
        onekeyShare.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        onekeyShare.setSite(activity.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        onekeyShare.setSiteUrl("http://sharesdk.cn");

        //设置分享图片
        if (imageUrl != null && imageUrl.length() > 0) {
            onekeyShare.setImageUrl(imageUrl);
        } else {
            // A null or empty imageUrl falls back to the logo, which reads
            // getHomeResult().getAbout(), so the home data must already be present.
            onekeyShare.setImageUrl(BaseApplication.getInstance().getHomeResult().getAbout().getLogoImageUrl());
        }


        // 启动分享GUI
        onekeyShare.show(activity);

        // 分享回调
        onekeyShare.setCallback(new ShareUrlListener(this, activity, userId, shareType, shareId));
    }

    /**
     * 图片列表分享,使用第一张图片,无图时使用应用logo
     */
    public void showShareWithImages(BaseActivity activity, String title, String text, List<String> imageUrls, final int shareType, final String userId, final String shareId, String url) {
        final OnekeyShare onekeyShare = new OnekeyShare();

        // 关掉sso授权
        onekeyShare.disableSSOWhenAuthorize();

        // title标题
        onekeyShare.setTitle(title);
        // titleUrl是标题的网络链接
        onekeyShare.setTitleUrl(url);
        // text是分享文本
        onekeyShare.setText(text);
        // url链接
        onekeyShare.setUrl(url);
        // comment是我对这条分享的评论
        onekeyShare.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        onekeyShare.setSite(activity.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        onekeyShare.setSiteUrl("http://sharesdk.cn");

        //设置分享图片
        if (imageUrls != null && imageUrls.size() > 0) {
            // Only the first URL is shared; the rest of the list is ignored.
            onekeyShare.setImageUrl(imageUrls.get(0));

        } else {
            onekeyShare.setImageUrl(BaseApplication.getInstance().getHomeResult().getAbout().getLogoImageUrl());
        }

        // 启动分享GUI
        onekeyShare.show(activity);

        // 分享回调
        onekeyShare.setCallback(new ShareImageListener(this, activity, userId, shareType, shareId));
    }


}
