/*
 * Holds a version string, a download page and URL, shop and product lists, a single PanicProdTime
 * and a list of them. Each is reached through its getter and setter. No method does more than read
 * or replace one field, so every value stays null until it is set.
 */
package com.ralnevio.linchengguiyang.domain;

import java.util.List;

public class VersionItem {
	private String version;
	private String downloadpage;
	private String downloadurl;
	private List<ShopItem> shoplist;
	private List<ProductItem> productlist;
	private PanicProdTime panicprodtime;
	private List<PanicProdTime> panicprodlist;
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDownloadpage() {
		return downloadpage;
	}

	public void setDownloadpage(String downloadpage) {
		this.downloadpage = downloadpage;
	}

	public String getDownloadurl() {
		return downloadurl;
	}

	public void setDownloadurl(String downloadurl) {
		this.downloadurl = downloadurl;
	}

	public List<ShopItem> getShoplist() {
		return shoplist;
	}

	public void setShoplist(List<ShopItem> shoplist) {
		this.shoplist = shoplist;
	}

	public List<ProductItem> getProductlist() {
		return productlist;
	}

	public void setProductlist(List<ProductItem> productlist) {
		this.productlist = productlist;
	}

	public PanicProdTime getPanicprodtime() {
		return panicprodtime;
	}

	public void setPanicprodtime(PanicProdTime panicprodtime) {
		this.panicprodtime = panicprodtime;
	}

	public List<PanicProdTime> getPanicprodlist() {
		return panicprodlist;
	}

	public void setPanicprodlist(List<PanicProdTime> panicprodlist) {
		this.panicprodlist = panicprodlist;
	}
	/**
	 * PanicProdTime is an inner, non-static class. An instance can only be created through an
	 * existing VersionItem, for example outer.new PanicProdTime().
	 */
	public class PanicProdTime{
		private String left;
		private String interval;
		public String getLeft() {
			return left;
		}
		public void setLeft(String left) {
			this.left = left;
		}
		public String getInterval() {
			return interval;
		}
		public void setInterval(String interval) {
			this.interval = interval;
		}
		
	}
	
}
