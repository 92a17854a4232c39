/*
 * A shortcut with one image URL, plus the Mapping base class that the advert and service entities
 * extend without adding fields.
 */
package com.ralnevio.linchengguiyang.data.home;

import java.io.Serializable;
import java.util.ArrayList;

public class AppShortcutEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public static class Mapping implements Serializable {
		private static final long serialVersionUID = 1L;
		private String type;
		private String id;
		/**
		 * type and id are strings, parent_id a list of Integers that stays null when the source
		 * has none.
		 */
		private ArrayList<Integer> parent_id;

		public String getType() {
			return type;
		}

		public String getId() {
			return id;
		}

		/**
		 * Returns the held list itself, so changes made through it show in this mapping.
		 */
		public ArrayList<Integer> getParent_id() {
			return parent_id;
		}
	}
}
