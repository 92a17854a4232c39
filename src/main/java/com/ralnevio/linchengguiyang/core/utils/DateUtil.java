package com.ralnevio.linchengguiyang.core.utils;

/**
 * Splits a count of seconds into the hours, minutes and seconds a countdown shows.
 */
public final class DateUtil {

	public static int getCountDown_Hour(int seconds) {
		return seconds / 3600;
	}

	public static int getCountDown_min(int seconds) {
		return seconds % 3600 / 60;
	}

	public static int getCountDown_sec(int seconds) {
		return seconds % 60;
	}
}
