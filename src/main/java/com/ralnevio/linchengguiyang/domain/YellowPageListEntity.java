/*
 * Holds one shop list entry as public String fields. They are filled either by hand after the
 * empty constructor or from a JSONObject by the second constructor, and toString prints them.
 */
package com.ralnevio.linchengguiyang.domain;

import com.ralnevio.linchengguiyang.data.BaseBean;

import java.io.Serializable;

import org.json.JSONObject;

public class YellowPageListEntity  extends BaseBean implements Serializable{

	/**
	 * Kept fixed so that serialized instances can still be read back while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 235113032928140212L;
	public String shopid;
	public String shop_name;
	public String telephone;
	public String description;
	public String logo_pic;
	public String creation_time;
	public String comment_count;
	public String collect_count;
	public String share_count ;

	public YellowPageListEntity(){}
	public YellowPageListEntity(JSONObject jsonObject)
	{
		// optString returns an empty string for a missing key and turns non-string values such as
		// numbers into text, so no field is null afterwards. A null jsonObject throws
		// NullPointerException here.
		shopid=jsonObject.optString("shopid");
		shop_name=jsonObject.optString("shop_name");
		telephone=jsonObject.optString("telephone");
		description=jsonObject.optString("description");
		logo_pic=jsonObject.optString("logo_pic");
		creation_time=jsonObject.optString("creation_time");
		comment_count=jsonObject.optString("comment_count");
		collect_count=jsonObject.optString("collect_count");
		share_count=jsonObject.optString("share_count");
	}

	@Override
	public String toString() {
		// Lists the fields as name=value pairs in declaration order.
		return "shopid=" + shopid +
				", shop_name=" + shop_name +
				", telephone=" + telephone +
				", description=" + description +
				", logo_pi=" + logo_pic +
				", creation_time=" + creation_time +
				", comment_count=" + comment_count +
				", collect_count=" + collect_count +
				", share_count=" + share_count;
	}

	/**
	 * This always returns null, whatever data is. Instances are filled through the JSONObject
	 * constructor instead.
	 */
	@Override
	public <T> T parser(T data) {
		return null;
	}

}
