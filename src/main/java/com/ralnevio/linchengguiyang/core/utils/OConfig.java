/*
 * Shared constants: a version number, a preference file name and key, and two receiver
 * identifiers.
 */
package com.ralnevio.linchengguiyang.core.utils;

public final class OConfig {
	/** 版本号 */
	public static final double VERSION = 2.236;
	/** 配置文件 */
	public static final String SETTING_FILE = "onecity_preference";

	public static final String ONLY_WIFI = "only_wifi";

    /**
     * Built by appending a fixed suffix to this class's full name.
     */
    public static final String RECEIVER_ERROR = OConfig.class.getName() + "com.ralnevio.linchengguiyang.error";

    public static final String RECEIVER_NOT_NET_WARN = OConfig.class.getName() + "com.ralnevio.linchengguiyang.notnet";

}
