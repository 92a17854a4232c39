package com.ralnevio.linchengguiyang.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanUtils {

	public static boolean isURL(String uri){
		Pattern p1 = Pattern.compile("http://");
		Pattern p2 = Pattern.compile("https://");
		Matcher m1 = p1.matcher(uri);
		Matcher m2 = p2.matcher(uri);
		return m1.find() || m2.find();
	}
	
}
