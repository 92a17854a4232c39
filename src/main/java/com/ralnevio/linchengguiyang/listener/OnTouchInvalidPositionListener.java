package com.ralnevio.linchengguiyang.listener;

/**
 * The touch event is passed as an int, not as a MotionEvent.
 */
public interface OnTouchInvalidPositionListener {
	
	/**
	 * return true if the event is consumed
	 * 
	 */
	boolean onTouchInvalidPosition(int event);
}
