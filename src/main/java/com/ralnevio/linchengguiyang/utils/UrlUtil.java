package com.ralnevio.linchengguiyang.utils;

import java.util.regex.Pattern;

/**
 * url工具类
 */
public class UrlUtil {

    /**
     * 判断是否含有http://或https://
     */
    public static boolean isHttpUrl(String url) {
        //正则表达式
        Pattern pattern1 = Pattern.compile("http://");
        Pattern pattern2 = Pattern.compile("https://");
        return pattern1.matcher(url).find() || pattern2.matcher(url).find();
    }
}
