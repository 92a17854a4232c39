/*
 * A callback with one no-argument method, moveToTop, for implementers to act on.
 */
package com.ralnevio.linchengguiyang.listener;

public interface OnMoveToTopListener {
	public void moveToTop();
}
