/*
 * Parses JSON with one shared Gson instance, which Gson allows across threads; toBean returns
 * Object, so callers cast to the Type they passed.
 */
package com.ralnevio.linchengguiyang.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonUtil {
	private static final Gson GSON = new Gson();

	/** The object json describes, of the given type. */
	public static Object toBean(String json, Type type) {
		return GSON.fromJson(json, type);
	}
}
