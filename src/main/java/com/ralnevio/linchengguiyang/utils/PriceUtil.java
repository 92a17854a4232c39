/*
 * Formats prices so that values of 100 or more lose their fraction, while smaller values keep it.
 * For example, "123.45" and 123.45 both give "123", but 99.5 stays 99.5.
 */
package com.ralnevio.linchengguiyang.utils;

import com.ralnevio.linchengguiyang.core.utils.StringUtils;

public class PriceUtil {
	
	public static String formatPrice(String price) {
		String result = price;
		if (!StringUtils.isNullWithTrim(price)) {
			try {
				float priceF = Float.parseFloat(price);
				if (priceF >= 100) {
					int priceI = (int) priceF;
					result = String.valueOf(priceI);
				}
			} catch (Exception e) {
				// Text that can't be parsed is returned exactly as given, as are blank and null
				// text.
				result = price;
			}

		}
		return result;
	}

	public static String formatPrice(double price) {
		String result = "0.0";
		if (price >= 100) {
			int priceI = (int) price;
			try {
				result = String.valueOf(priceI);
			} catch (Exception e) {
			}
		} else {
			result = String.valueOf(price);
		}
		return result;
	}
}
