/*
 * Looks up resource IDs by name at runtime within the app's own package, with one method per
 * resource type (layout, string, drawable, style, id, color, array). Each call passes the name,
 * the type string and the package name to Resources.getIdentifier. A name with no match yields 0
 * rather than an exception, so callers must check for 0 before using the ID.
 */
package com.ralnevio.linchengguiyang.utils;

import android.content.Context;

/**
 * 反射一些资源ID
 */
public class ResourceReflectionUtil
{
	public static int getLayoutId(Context mContext, String resourceId) {
		return mContext.getResources().getIdentifier(resourceId, "layout",
				mContext.getPackageName());
	}
	public static int getStringId(Context mContext, String resourceId) {
		return mContext.getResources().getIdentifier(resourceId, "string",
				mContext.getPackageName());
	}
	public static int getDrawableId(Context mContext, String resourceId) {
		return mContext.getResources().getIdentifier(resourceId, "drawable",
				mContext.getPackageName());
	}
	public static int getStyleId(Context mContext, String resourceId) {
		return mContext.getResources().getIdentifier(resourceId, "style",
				mContext.getPackageName());
	}
	public static int getId(Context mContext, String resourceId) {
		return mContext.getResources().getIdentifier(resourceId, "id",
				mContext.getPackageName());
	}
	
	public static int getColorId(Context mContext, String resourceId) {
		return mContext.getResources().getIdentifier(resourceId, "color",
				mContext.getPackageName());
	}

	public static int getArrayId(Context mContext, String resourceId) {
		return mContext.getResources().getIdentifier(resourceId, "array",
				mContext.getPackageName());
	}
	
}
