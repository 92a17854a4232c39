/*
 * Builds a list of provinces, each holding its cities, by walking the compiled XML resource
 * R.xml.pcd once with a pull parser. A province start tag opens a new province and a fresh city
 * list. Each city start tag fills a city bean, which its end tag appends to that list. Parse and
 * I/O errors are printed, and whatever was collected so far is returned.
 */
package com.ralnevio.linchengguiyang.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.CityBean;
import com.ralnevio.linchengguiyang.data.ProviceBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析省市的 xml 数据
 */
public class ParsProviceXml {


	/**
	 * Attributes are read by position, not by name, so the XML must keep their order: id, name,
	 * full name and nid for provinces, plus nparentid and parentid for cities.
	 */
	public static List<ProviceBean> isSaxXml(Context context) {
		List<ProviceBean> mProviceList = null;
		ProviceBean mProvice = null;
		CityBean mCity = null;
		List<CityBean> cityList = null;

		XmlResourceParser parser = context.getResources().getXml(R.xml.pcd);
		try {
			parser.next();
			int eventType = parser.getEventType();
			while (XmlPullParser.END_DOCUMENT != eventType) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					mProviceList = new ArrayList<ProviceBean>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if (name.equals("province")) {
						mProvice = new ProviceBean();
						cityList = new ArrayList<CityBean>();
						mProvice.setId(parser.getAttributeValue(0));
						mProvice.setName(parser.getAttributeValue(1));
						mProvice.setFullname(parser.getAttributeValue(2));
						mProvice.setNid(parser.getAttributeValue(3));
					} else if (name.equals("city")) {
						mCity = new CityBean();
						mCity.setId(parser.getAttributeValue(0));
						mCity.setName(parser.getAttributeValue(1));
						mCity.setFullName(parser.getAttributeValue(2));
						mCity.setNid(parser.getAttributeValue(3));
						mCity.setNparentid(parser.getAttributeValue(4));
						mCity.setParentid(parser.getAttributeValue(5));
					}
					break;
				case XmlPullParser.END_TAG:
					String name2 = parser.getName();
					if (name2.equals("province")) {
						mProviceList.add(mProvice);
					} else if (name2.equals("city")) {
						cityList.add(mCity);
						// The same list object is set again after every city, so setCity is never
						// called for a province with no city elements.
						mProvice.setCity(cityList);
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return mProviceList;
	}

}
