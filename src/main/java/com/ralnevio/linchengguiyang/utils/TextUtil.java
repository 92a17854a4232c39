/*
 * Tests a string for null or zero length; a string of only spaces counts as non-empty.
 */
package com.ralnevio.linchengguiyang.utils;

public class TextUtil {
    /***
     * 判断字符串是否null或者为空字符串
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
