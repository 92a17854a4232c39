/*
 * One advert as public fields that callers read or change directly, with no checks or defaults.
 */
package com.ralnevio.linchengguiyang.data.home;

import java.io.Serializable;

public class AppAdvEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public String title;
	public String url;
	public String imageUrl;
	/**
	 * Starts as null; nothing in this class fills it, so readers must allow for null.
	 */
	public Mapping mapping;

	/** The same mapping as a shortcut's. */
	public static class Mapping extends AppShortcutEntity.Mapping {
		private static final long serialVersionUID = 1L;
	}
}
