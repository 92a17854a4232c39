/*
 * Holds two server status codes as strings, so comparing them to a response value needs equals,
 * not ==.
 */
package com.ralnevio.linchengguiyang.config;

public class ResponseCodeConfig {

        // 状态
        // 500:成功|1:失败|2:无更新数据|3:本人登陆的用户状态被禁止(403找不到页面|503服务不可用)
        /**
         * 500:成功
         */
        public static final String REQUEST_SUCCED_CODE = "500";

        /**
         * 503:服务不可用
         */
        public static final String REQUEST_EXCEPTION_CODE = "503";

}
