/*
 * Handles the outcome of a single-image share started by ShareManager. A cancel or an error shows
 * a toast. A completed share reports userId, shareType and shareId to the server through
 * CommonRequestHelper, which delivers the reply to the manager's handler.
 */
package com.ralnevio.linchengguiyang.utils;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ralnevio.linchengguiyang.base.BaseActivity;
import com.ralnevio.linchengguiyang.core.ui.ViewInject;
import com.ralnevio.linchengguiyang.data.helper.CommonRequestHelper;

import java.util.HashMap;

class ShareUrlListener implements PlatformActionListener {
    final ShareManager manager;
    final BaseActivity activity;
    final String userId;
    final int shareType;
    final String shareId;

    ShareUrlListener(ShareManager manager, BaseActivity activity, String userId, int shareType, String shareId) {
        this.manager = manager;
        this.activity = activity;
        this.userId = userId;
        this.shareType = shareType;
        this.shareId = shareId;
    }

    @Override
    public void onCancel(Platform plat, int action) {
        ViewInject.toast(activity, "取消分享！");
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
        // A completed share on the platform with this name is not reported, so it produces no
        // server request and no reward toast.
        if (!plat.getName().equals("WechatFavorite"))
            CommonRequestHelper.share(activity, userId, shareType, shareId, manager.handler);
    }

    @Override
    public void onError(Platform plat, int action, Throwable t) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
