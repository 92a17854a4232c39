package com.ralnevio.linchengguiyang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * a custom ScrollView,theScrollView for the vertical scroll,if you have some horizontal scrolls,you should use this instance.
 */
public class ScrollBottomScrollView extends ScrollView {
	/**
	 * Called without a null check, so it must be set before the view can reach the bottom.
	 */
	private ScrollBottomListener scrollBottomListener;

	// 为true时允许触发滚动到底部的回调，防止重复触发
	private boolean isBottom = true;
	private GestureDetector gestureDetector;

	/**
	 * 是否能滑动
	 */
	private boolean canScroll;

	public ScrollBottomScrollView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(new Yscroll());
		canScroll = true;
		this.setFadingEdgeLength(0);
	}

	public ScrollBottomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(new Yscroll());
		canScroll = true;
	}

	public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(new Yscroll());
		canScroll = true;
	}

	/**
	 * Intercepts only when ScrollView would and the gesture detector still sees a mostly vertical
	 * scroll, so horizontal drags stay with child views. ACTION_DOWN and ACTION_UP reset the
	 * direction lock for the next gesture.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_UP) {
			canScroll = true;
		}
		return super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
	}

	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The bottom is reached when view height plus offset covers the content, e.g. 800 + 1200
		// >= 2000. Any scroll change that doesn't fire re-arms isBottom.
		if ((this.getHeight() + t) >= computeVerticalScrollRange() && isBottom) {
			isBottom = false;
			scrollBottomListener.scrollBottom();
		} else {
			isBottom = true;
		}
	}

	public void setScrollBottomListener(ScrollBottomListener scrollBottomListener) {
		this.scrollBottomListener = scrollBottomListener;
	}

	public interface ScrollBottomListener{
		public void scrollBottom();
	}

	/**
	 * Locks direction per gesture. A scroll that is more horizontal than vertical sets canScroll
	 * false until ACTION_UP. Ties count as vertical.
	 */
	class Yscroll extends GestureDetector.SimpleOnGestureListener{
		@Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,float distanceX, float distanceY) {
			if (canScroll) {
				if (Math.abs(distanceY) >= Math.abs(distanceX)) {
					canScroll = true;
				} else {
					canScroll = false;
				}
			}
			return canScroll;
		}
	}
}
