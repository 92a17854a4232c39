/*
 * Emptiness checks that accept null. A string of spaces counts as empty only for isNullWithTrim,
 * because trim drops leading and trailing spaces.
 */
package com.ralnevio.linchengguiyang.core.utils;

public final class StringUtils {

	/** True for null or "". */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** True for null, or text that is empty once trimmed. */
	public static boolean isNullWithTrim(String str) {
		return str == null || str.trim().length() == 0;
	}
}
