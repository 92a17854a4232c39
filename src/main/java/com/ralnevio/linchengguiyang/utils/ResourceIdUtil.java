package com.ralnevio.linchengguiyang.utils;

import android.content.Context;

/**
 * 资源id工具类
 */
public class ResourceIdUtil {

    /**
     * 获取组件id的资源id
     */
    public static int getResourceId(Context context, String imageIdName) {

        int imageIcon = context.getResources().getIdentifier
                (imageIdName, "id", context.getPackageName());
        return imageIcon;
    }
}
