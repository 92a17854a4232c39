package com.ralnevio.linchengguiyang.data.home;

import java.io.Serializable;

public class AppRecommendedShopEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private int shopid;
	private String logoImage;

	public int getShopid() {
		return shopid;
	}

	public String getLogoImage() {
		return logoImage;
	}
}
