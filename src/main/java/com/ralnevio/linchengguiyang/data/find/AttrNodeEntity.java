/*
 * A Serializable two-level tree: an attribute with an id and a name, and its Sub options. A Sub's
 * name is public, while its id is read through getId.
 */
package com.ralnevio.linchengguiyang.data.find;

import java.io.Serializable;
import java.util.List;

/**
 * One attribute of a product (colour, size, ...) and the options it offers.
 */
public class AttrNodeEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private List<Sub> sub;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<Sub> getSub() {
		return sub;
	}

	public static class Sub implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		public String name;

		public String getId() {
			return id;
		}
	}
}
