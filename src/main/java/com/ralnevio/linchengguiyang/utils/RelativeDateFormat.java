/*
 * Turns a past Date into a short Chinese label relative to now. format always gives a count with a
 * unit, from seconds up to years. format2 uses 刚刚, minutes, hours, 昨天 and 前天 for recent times,
 * then switches to a calendar date through DateUtil once thirty days have passed. Both measure the
 * gap in milliseconds and take the first threshold it falls under. The to* helpers convert that
 * gap by truncating integer division.
 */
package com.ralnevio.linchengguiyang.utils;

import com.ralnevio.linchengguiyang.core.utils.DateUtil;
import java.util.Date;

/**
 * 创建时间的格式化
 */
public class RelativeDateFormat {

	private static final long ONE_DAY = 24 * 60 * 60 * 1000;

	private static final long ONE_WEEK = 7 * ONE_DAY;

	private static final long ONE_HOUR = 60 * 60 * 1000;

	private static final long ONE_MINUTE = 60 * 1000;

	private static final String ONE_SECOND_AGO = "秒前";

	private static final String ONE_MINUTE_AGO = "分钟前";

	private static final String ONE_HOUR_AGO = "小时前";

	private static final String ONE_DAY_AGO = "天前";

	private static final String ONE_MONTH_AGO = "月前";

	private static final String ONE_YEAR_AGO = "年前";

	private static final String ONE_HOUR_AGO_STYLE2 = "小时前";

	private static final String MINUTE_AGO_STYLE2 = "分钟前";
	
	private static final String SECOND_AGO_STYLE2 = "刚刚";

	private static final String YESTODAY = "昨天";

	private static final String THE_DAY_BEFORE_YESTODAY = "前天";
	
	private static final String MONTH_AGO_STYLE2 = "MM月dd日";
	
	private static final String YEAR_AGO_STYLE2 = "yyyy年MM月dd日";
	
	/**
	 * 相对于当前的时间
	 * 
	 * @param date
	 * @return
	 */
	public static String format(Date date) {
		long delta = new Date().getTime() - date.getTime();
		if (delta < 1L * ONE_MINUTE) {
			long seconds = toSeconds(delta);
			// A gap under one second, or a date in the future, gives zero or less, so it is raised
			// to 1 and the label is 1秒前.
			seconds = seconds <= 0 ? 1 : seconds;
			return seconds + ONE_SECOND_AGO;
		}

		else if (delta < 45L * ONE_MINUTE) {
			long minutes = toMinutes(delta);
			minutes = minutes <= 0 ? 1 : minutes;
			return minutes + ONE_MINUTE_AGO;
		}

		else if (delta < 24L * ONE_HOUR) {
			long hours = toHours(delta);
			hours = hours <= 0 ? 1 : hours;
			return hours + ONE_HOUR_AGO;
		}

		else if (delta < 48L * ONE_HOUR) {
			return YESTODAY;
		}

		else if (delta < 72L * ONE_HOUR) {
			return THE_DAY_BEFORE_YESTODAY;
		}

		else if (delta < 30L * ONE_DAY) {
			long day = toDays(delta);
			day = day <= 0 ? 1 : day;
			return day + ONE_DAY_AGO;
		}

		else if (delta < 12 * 4 * ONE_WEEK) {
			long month = toMonths(delta);
			month = month <= 0 ? 1 : month;
			return month + ONE_MONTH_AGO;
		}

		else {
			// A gap of 336 to 364 days divides to 0 years and is raised to 1, so it reads 1年前.
			long year = toYears(delta);
			year = year <= 0 ? 1 : year;
			return year + ONE_YEAR_AGO;
		}
	}

	/**
	 * 相对于当前的时间，较早的时间显示为日期
	 * 
	 * @param date
	 * @return
	 */

	public static String format2(Date date) {

		String result = null;
		Date currentDate = new Date();
		long delta = currentDate.getTime() - date.getTime();
		if (delta < 1L * ONE_MINUTE) {
			result = SECOND_AGO_STYLE2;
		}

		else if (delta < 45L * ONE_MINUTE) {
			long minutes = toMinutes(delta);
			minutes = minutes <= 0 ? 1 : minutes;
			result = minutes + MINUTE_AGO_STYLE2;
		}

		// 不到一天但已跨过零点
		else if (delta < 24L * ONE_HOUR && date.getDay() != currentDate.getDay()) {

			result = YESTODAY;

		}

		else if (delta < 24L * ONE_HOUR) {
			long hours = toHours(delta);
			hours = hours <= 0 ? 1 : hours;
			result = hours + ONE_HOUR_AGO_STYLE2;
		}

		else if (delta < 48L * ONE_HOUR) {
			result = YESTODAY;

		}

		else if (delta < 72L * ONE_HOUR) {
			result = THE_DAY_BEFORE_YESTODAY;

		}

		else if (delta < 30L * ONE_DAY) {

			result = DateUtil.DateToString(date, MONTH_AGO_STYLE2);
		}

		else if (date.getYear() < currentDate.getYear()) {
			result = DateUtil.DateToString(date, YEAR_AGO_STYLE2);
		} 
		else if(date.getYear() == currentDate.getYear())
		{
			result = DateUtil.DateToString(date, MONTH_AGO_STYLE2);
		}

		return result;

	}

	private static long toSeconds(long date) {

		return date / 1000L;

	}

	private static long toMinutes(long date) {

		return toSeconds(date) / 60L;

	}

	private static long toHours(long date) {

		return toMinutes(date) / 60L;

	}

	/**
	 * Each step truncates: for example, 90,061,000 ms gives 90,061 s, then 1,501 min, then 25 h,
	 * then 1 day.
	 */
	private static long toDays(long date) {

		return toHours(date) / 24L;

	}

	private static long toMonths(long date) {

		return toDays(date) / 30L;

	}

	private static long toYears(long date) {

		return toDays(date) / 365L;

	}
	
	
	
}
