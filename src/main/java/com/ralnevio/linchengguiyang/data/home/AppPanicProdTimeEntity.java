/*
 * Holds the two sale counters as plain ints with getters and setters; nothing here counts them
 * down or checks that they are not negative.
 */
package com.ralnevio.linchengguiyang.data.home;

import java.io.Serializable;

/**
 * The flash sale's clock in seconds: left in the current sale, then the interval to the next.
 */
public class AppPanicProdTimeEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private int left;
	private int interval;

	public int getLeft() {
		return left;
	}

	public void setLeft(int left) {
		this.left = left;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}
}
