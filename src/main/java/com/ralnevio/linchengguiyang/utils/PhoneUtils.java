/*
 * Checks for 11-digit mobile numbers starting 13, 15, 17 or 18 and masks digits four to seven, so
 * 13812345678 becomes 138****5678; other strings are returned unchanged.
 */
package com.ralnevio.linchengguiyang.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneUtils {

	/**
	 * 返回手机号 138****1234
	 * 
	 * @return
	 */
	public static String MobileNumFormat(String phone) {
		if (isMobileNum(phone)) {

			return phone.substring(0, 3) + "****" + phone.substring(7);

		}
		return phone;
	}

	/**
	 * 匹配返回ture
	 * 
	 * @param mobiles
	 * @return
	 */
	public static boolean isMobileNum(String mobiles) {

		Pattern p = Pattern.compile("^(1[3587][\\d]{9})$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

}
