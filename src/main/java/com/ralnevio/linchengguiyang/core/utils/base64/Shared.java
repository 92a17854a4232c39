package com.ralnevio.linchengguiyang.core.utils.base64;

/**
 * 常量类，所有的成员都是共享的静态常量，包内直接通过 Shared.chars 等获取数据，不需要创建实例。
 */

class Shared {
    /**
     * 转换的字符集
     */
    static String chars="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * 填充字符,用于在转换字符的长度不足的情况下进行填充
     */
     static char pad='=';
}
