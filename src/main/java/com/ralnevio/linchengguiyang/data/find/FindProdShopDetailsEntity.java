/*
 * Serializable product detail holding its shop, prices, stock, images, attributes and comments.
 * Only collect_flag has a setter, so it alone can be changed after the bean is filled.
 */
package com.ralnevio.linchengguiyang.data.find;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product's detail (proddetail): onhand -1 is unlimited stock, collect_flag "1" collected.
 */
public class FindProdShopDetailsEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private String shopid;
	private String shopname;
	private String phone;
	/**
	 * Prices and jfcount are kept as strings, as sent.
	 */
	private String price;
	private String discount_price;
	private String jfcount;
	private int sale_count;
	private int onhand;
	private String description;
	private String small_image;
	private String[] images;
	private String collect_flag;
	private List<AttrNodeEntity> attrs;
	/**
	 * Starts as an empty list rather than null, so getComments can be iterated on a new instance.
	 */
	private List<CommentEntity> comments = new ArrayList<CommentEntity>();

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getShopid() {
		return shopid;
	}

	public String getShopname() {
		return shopname;
	}

	public String getPhone() {
		return phone;
	}

	public String getPrice() {
		return price;
	}

	public String getDiscount_price() {
		return discount_price;
	}

	public String getJfcount() {
		return jfcount;
	}

	public int getSale_count() {
		return sale_count;
	}

	public int getOnhand() {
		return onhand;
	}

	public String getDescription() {
		return description;
	}

	public String getSmall_image() {
		return small_image;
	}

	/**
	 * Returns the array itself, not a copy.
	 */
	public String[] getImages() {
		return images;
	}

	public String getCollect_flag() {
		return collect_flag;
	}

	public void setCollect_flag(String collect_flag) {
		this.collect_flag = collect_flag;
	}

	public List<AttrNodeEntity> getAttrs() {
		return attrs;
	}

	public List<CommentEntity> getComments() {
		return comments;
	}
}
