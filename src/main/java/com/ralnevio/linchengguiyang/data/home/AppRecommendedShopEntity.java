/*
 * Read-only view of one shop: private fields with getters only, filled by reflection-based parsing
 * or deserialization, and left 0 or null when absent.
 */
package com.ralnevio.linchengguiyang.data.home;

import java.io.Serializable;

public class AppRecommendedShopEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private int shopid;
	private String logoImage;
	private String shopname;
	private String address;
	private String phone;
	private int collect_count;
	private int product_count;
	/**
	 * Kept as a plain int; this class gives its values no meaning and checks none of them.
	 */
	private int recommended;

	public int getShopid() {
		return shopid;
	}

	public String getLogoImage() {
		return logoImage;
	}

	public String getShopname() {
		return shopname;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public int getCollect_count() {
		return collect_count;
	}

	public int getProduct_count() {
		return product_count;
	}

	public int getRecommended() {
		return recommended;
	}
}
