/*
 * onMeasure and onLayout run the same row-filling walk over the children in order, the first to
 * compute the total height and the second to place each child, so the two loops must stay in step
 * or children land outside the measured area.
 */
package com.ralnevio.linchengguiyang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row when one is full.
 */
public class NewLineViewGroup extends ViewGroup {
	/**
	 * In pixels, 10 by default.
	 */
	private int mMargin = 10;

	public NewLineViewGroup(Context context) {
		super(context);
	}

	public NewLineViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The space between rows, and between children in a row. */
	public void setTopBottomMargin(int margin) {
		mMargin = margin;
		// requestLayout makes the new spacing take effect on the next measure and layout pass.
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Each child may be at most the full row width; its height is not limited.
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
			// x > 0 puts a child wider than the row first in its own row rather than opening an
			// empty one. E.g. width 300, children 100 wide, margin 10: x becomes 110, then 220,
			// and the third needs 320, so it wraps.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + mMargin;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + mMargin;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// Width is always the spec's size whatever its mode; height is the last row's top plus its
		// tallest child, e.g. two rows 40 high give 50 + 40 = 90.
		setMeasuredDimension(width, y + rowHeight);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Uses the laid-out width, which matches onMeasure's whenever the parent keeps the
		// measured width.
		int width = r - l;
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
			if (x > 0 && x + cw > width) {
				x = 0;
				y += rowHeight + mMargin;
				rowHeight = 0;
			}
			child.layout(x, y, x + cw, y + ch);
			x += cw + mMargin;
			rowHeight = Math.max(rowHeight, ch);
		}
	}
}
