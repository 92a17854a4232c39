/*
 * Resolves a view id name to its integer resource id in the app's own package.
 */
package com.ralnevio.linchengguiyang.utils;

import android.content.Context;

/**
 * 资源id工具类
 */
public class ResourceIdUtil {

    /**
     * 获取组件id的资源id
     */
    public static int getResourceId(Context context, String idName) {

        // Returns 0 when no id with that name exists.
        return context.getResources().getIdentifier
                (idName, "id", context.getPackageName());
    }
}
