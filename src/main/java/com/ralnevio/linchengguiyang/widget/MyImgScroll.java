/*
 * start stores the views and dot resources, builds one dot per view, installs an adapter over the
 * given views and starts a main-thread timer; mTurn then advances a page and reschedules itself
 * every mInterval milliseconds while mRunning is true. Every page change, by timer or by swipe,
 * reaches showDot through onPageSelected.
 */
package com.ralnevio.linchengguiyang.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The ad carousel: a pager over the given views that turns one page every interval and moves a
 * row of dots (one per page) with it.
 */
public class MyImgScroll extends ViewPager {
	/**
	 * Bound to the main looper, so mTurn and its setCurrentItem call run on the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private List<View> mViews;
	private int mInterval;
	private LinearLayout mOvalLayout;
	private int mDotItemId;
	private int mFocusedRes;
	private int mNormalRes;
	private boolean mRunning;

	private final Runnable mTurn = new Runnable() {
		@Override
		public void run() {
			// With one view or none, the loop ends after this run, since it reschedules only when
			// there is another page to move to.
			if (mRunning && mViews != null && mViews.size() > 1) {
				// Wraps to the first page: with 3 views, page 2 goes to (2 + 1) % 3 = 0.
				setCurrentItem((getCurrentItem() + 1) % mViews.size());
				mHandler.postDelayed(this, mInterval);
			}
		}
	};

	public MyImgScroll(Context context) {
		super(context);
	}

	public MyImgScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start(Context context, List<View> views, int interval, LinearLayout ovalLayout,
			int dotLayoutId, int dotItemId, int focusedRes, int normalRes) {
		mViews = views;
		mInterval = interval;
		mOvalLayout = ovalLayout;
		mDotItemId = dotItemId;
		mFocusedRes = focusedRes;
		mNormalRes = normalRes;
		if (ovalLayout != null) {
			// An earlier start's dots are removed first, so there is exactly one dot per view,
			// each inflated from dotLayoutId.
			ovalLayout.removeAllViews();
			for (int i = 0; i < views.size(); i++) {
				ovalLayout.addView(LayoutInflater.from(context).inflate(dotLayoutId, ovalLayout, false));
			}
		}
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Pages are the caller's views themselves, so none may have another parent;
				// destroyItem detaches each again when the pager drops it.
				View v = mViews.get(position);
				container.addView(v);
				return v;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
		// The listener is set after the adapter opens page 0, so the first dot is lit here.
		showDot(0);
		startTimer();
	}

	private void showDot(int position) {
		if (mOvalLayout == null) {
			return;
		}
		for (int i = 0; i < mOvalLayout.getChildCount(); i++) {
			mOvalLayout.getChildAt(i).findViewById(mDotItemId)
					.setBackgroundResource(i == position ? mFocusedRes : mNormalRes);
		}
	}

	public void startTimer() {
		// Stopping first means repeated starts never leave two mTurn posts queued, which would
		// turn pages twice as fast.
		stopTimer();
		mRunning = true;
		mHandler.postDelayed(mTurn, mInterval);
	}

	public void stopTimer() {
		mRunning = false;
		// Nothing in this class stops the timer when the view leaves its window; only a stopTimer
		// call ends the loop.
		mHandler.removeCallbacks(mTurn);
	}
}
