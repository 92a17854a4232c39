/*
 * Read-only view of one product: every field is private with a getter only, so the fields are
 * filled by reflection-based parsing or deserialization, and any field absent from the source
 * stays 0 or null.
 */
package com.ralnevio.linchengguiyang.data.home;

import java.io.Serializable;

/**
 * A product of the flash sale or of the recommended list; jfbuy_type 1 is bought with points.
 */
public class AppRecommendProductEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private String shopname;
	private String image;
	private String middle_image;
	/**
	 * Prices are kept as strings exactly as received, so showing them needs no formatting, and any
	 * arithmetic on them must parse them first.
	 */
	private String price;
	private String discount_price;
	private String panic_buy_price;
	private int sale_count;
	private int jfbuy_type;
	/**
	 * jfcount is a string too, unlike the int jfbuy_type and sale_count, which default to 0 when
	 * missing.
	 */
	private String jfcount;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getShopname() {
		return shopname;
	}

	public String getImage() {
		return image;
	}

	public String getMiddle_image() {
		return middle_image;
	}

	public String getPrice() {
		return price;
	}

	public String getDiscount_price() {
		return discount_price;
	}

	public String getPanic_buy_price() {
		return panic_buy_price;
	}

	public int getSale_count() {
		return sale_count;
	}

	public int getJfbuy_type() {
		return jfbuy_type;
	}

	public String getJfcount() {
		return jfcount;
	}
}
