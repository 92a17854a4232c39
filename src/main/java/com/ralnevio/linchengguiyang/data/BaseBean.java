/*
 * Serializable root type for the beans built from server answers; parser here returns null for any
 * argument.
 */
package com.ralnevio.linchengguiyang.data;

import java.io.Serializable;

/**
 * The parent of the objects a server answer is turned into.
 */
public class BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Fills a bean from what the server sent; beans filled another way give null. */
	public <T> T parser(T data) {
		return null;
	}
}
