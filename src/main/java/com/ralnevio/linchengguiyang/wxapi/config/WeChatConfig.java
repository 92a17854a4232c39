/*
 * Holds shared, reassignable static WeChat settings: the app identifier and a single-space
 * separator.
 */
package com.ralnevio.linchengguiyang.wxapi.config;

public class WeChatConfig {

    public static String appId = "YOUR_WECHAT_APP_ID";// 微信开放平台应用ID

    public static String separator = " ";

}
