/*
 * Serializable recommended item with public fields; the nested Mapping holds a target type, an id
 * and its parent ids.
 */
package com.ralnevio.linchengguiyang.data.find;

import java.io.Serializable;

/**
 * A recommended item: type 0 follows its mapping, type 1 opens its url.
 */
public class RecommendProdEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	public int type;
	public String url;
	public String name;
	public Mapping mapping;

	public static class Mapping implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public int id;
		public int[] parent_id;
	}
}
