package com.ralnevio.linchengguiyang.data;

import java.io.Serializable;

/**
 * The parent of the objects a server answer is turned into.
 */
public class BaseBean implements Serializable {
	private static final long serialVersionUID = 1L;
}
