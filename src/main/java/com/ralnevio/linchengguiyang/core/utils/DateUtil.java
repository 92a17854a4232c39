/*
 * Formats dates with a pattern and splits a seconds count into whole hours, the minutes left over
 * and the seconds left over, all by integer division.
 */
package com.ralnevio.linchengguiyang.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers: a countdown's hours, minutes and seconds from a count of seconds, and dates as
 * text.
 */
public final class DateUtil {

	/** The date in the given SimpleDateFormat pattern. */
	public static String DateToString(Date date, String pattern) {
		// Creates a new formatter on each call, since SimpleDateFormat is not safe to share
		// between threads; it uses the default locale.
		return new SimpleDateFormat(pattern).format(date);
	}

	/**
	 * For example, 3725 seconds gives 1 hour, 2 minutes (125 / 60) and 5 seconds; hours are not
	 * capped at 24.
	 */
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
