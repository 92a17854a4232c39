/*
 * Read-only view of one service entry with a title, description, image, link and mapping, all
 * filled from outside through reflection or deserialization.
 */
package com.ralnevio.linchengguiyang.data.home;

import java.io.Serializable;

public class AppServiceEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String description;
	private String imageUrl;
	private String url;
	/**
	 * Null until filled; callers of getMapping must allow for that.
	 */
	private Mapping mapping;

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public Mapping getMapping() {
		return mapping;
	}

	/** The same mapping as a shortcut's. */
	public static class Mapping extends AppShortcutEntity.Mapping {
		private static final long serialVersionUID = 1L;
	}
}
