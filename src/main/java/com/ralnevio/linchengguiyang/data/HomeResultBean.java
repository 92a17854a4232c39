/*
 * Holds the home page sections as lists, plus the panic-buy time and the about data, with an int
 * display mode per section. Only getters exist, so the fields are filled by whatever writes them
 * directly. The getters return the stored lists themselves, so a change made by a caller shows in
 * the bean.
 */
package com.ralnevio.linchengguiyang.data;

import com.ralnevio.linchengguiyang.data.home.AppAboutEntity;
import com.ralnevio.linchengguiyang.data.home.AppAdvEntity;
import com.ralnevio.linchengguiyang.data.home.AppPanicProdTimeEntity;
import com.ralnevio.linchengguiyang.data.home.AppRecommendProductEntity;
import com.ralnevio.linchengguiyang.data.home.AppRecommendedShopEntity;
import com.ralnevio.linchengguiyang.data.home.AppServiceEntity;

import java.util.List;

/**
 * The home page data (operate=getindex): each section's list and the show mode of each section.
 */
public class HomeResultBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private List<AppAdvEntity> mAdvList;
	private List<AppServiceEntity> mServiceList;
	private List<AppRecommendedShopEntity> mRecommendedShopLists;
	/**
	 * Panic-buy and recommended products use the same item type, AppRecommendProductEntity.
	 */
	private List<AppRecommendProductEntity> mPanicProductList;
	private List<AppRecommendProductEntity> mRecommendProductList;
	private AppPanicProdTimeEntity mPanicprodTime;
	private AppAboutEntity about;
	/**
	 * Each mode starts at 1 and keeps that value unless its field is written.
	 */
	private int serviceMode = 1;
	private int shopMode = 1;
	private int panicMode = 1;
	private int recommendMode = 1;

	public List<AppAdvEntity> getmAdvList() {
		return mAdvList;
	}

	public List<AppServiceEntity> getmServiceList() {
		return mServiceList;
	}

	public List<AppRecommendedShopEntity> getmRecommendedShopLists() {
		return mRecommendedShopLists;
	}

	public List<AppRecommendProductEntity> getmPanicProductList() {
		return mPanicProductList;
	}

	public List<AppRecommendProductEntity> getmRecommendProductList() {
		return mRecommendProductList;
	}

	public AppPanicProdTimeEntity getmPanicprodTime() {
		return mPanicprodTime;
	}

	public AppAboutEntity getAbout() {
		return about;
	}

	public int getServiceMode() {
		return serviceMode;
	}

	public int getShopMode() {
		return shopMode;
	}

	public int getPanicMode() {
		return panicMode;
	}

	public int getRecommendMode() {
		return recommendMode;
	}
}
