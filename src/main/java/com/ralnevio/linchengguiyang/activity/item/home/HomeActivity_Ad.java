/*
 * Builds and maintains the home page's rotating ad banner inside a parent ViewGroup. When the data
 * holds ads, the constructor inflates the banner, appends it with a spacer below, and sizes the
 * pager to a fixed share of the screen width. It then hands the pager one ImageView per ad,
 * together with its dot indicators. A click opens the ad's web URL or its mapping target, but only
 * while the home fragment reports a network. update rebuilds the banner at its old child position;
 * the other public methods control the timer and reload or clear the images.
 */
package com.ralnevio.linchengguiyang.activity.item.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.fragment.IndexHomeFragment;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.HomeResultBean;
import com.ralnevio.linchengguiyang.data.home.AppAdvEntity;
import com.ralnevio.linchengguiyang.widget.MyImgScroll;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity_Ad {
	private HomeResultBean result;
	/**
	 * Null until the first build with ads. After that it holds the banner last attached to
	 * rootView, whose position update reuses.
	 */
	public ViewGroup mView;
	private Context mContext;
	public MyImgScroll myPager;
	// 点的layout
	private LinearLayout ovalLayout;
	/**
	 * One ImageView per ad, in list order, recreated on each build; desroryResourse and
	 * refreshResourse rely on that order and type.
	 */
	private List<View> listViews;
	private LayoutInflater mLayoutInflater;
	// 自定义的加载图片类
	private final BitmapManager mImageLoader = new BitmapManager();
	private ViewGroup rootView;// 包含的父容器
	private IndexHomeFragment mBaseFragment;

	public HomeActivity_Ad(Context context, ViewGroup rootView,
			HomeResultBean result) {
		mContext = context;
		this.result = result;
		this.rootView = rootView;
		mLayoutInflater = LayoutInflater.from(mContext);
		mBaseFragment = IndexHomeFragment.getInstance();
		initLayout(-1);
	}

	/**
	 * A negative index appends the ad view plus a new spacer. Otherwise the view is reinserted at
	 * index, and the spacer from the first build stays in place. With no ads, a rebuild puts the
	 * old view back hidden at index.
	 */
	private void initLayout(int index) {
		// On a rebuild, this branch relies on update calling it with an index only while mView is
		// non-null.
		if (rootView == null || result == null || result.getmAdvList() == null || result.getmAdvList().size() <= 0) {
			if (index >= 0) {// 无数据时隐藏旧视图, 保留其位置
				mView.setVisibility(View.GONE);
				rootView.addView(mView, index);
			}
			return;
		}

		mView = (ViewGroup) mLayoutInflater.inflate(R.layout.csl_item_home_ad,
				null);
		mView.setFocusable(true);
		mView.setFocusableInTouchMode(true);
		mView.requestFocus();
		
		// First build: the banner goes at the end, then the spacer. For example, with 2 existing
		// children the banner lands at 2 and the spacer at 3.
		if (index < 0) {
			rootView.addView(mView, rootView.getChildCount());
			View mViewDistance = mLayoutInflater.inflate(
					R.layout.csl_item_activity_home_view, null);
			rootView.addView(mViewDistance, rootView.getChildCount());
		} else {
			rootView.addView(mView, index);
		}
		
		initView();
	}

	@SuppressLint("NewApi")
	private void initView() {
		myPager = (MyImgScroll) mView.findViewById(R.id.myvp);

		// 设置轮播图的比例为16_6
		Display display = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay();
		// 0.375 is 6/16, the 16:6 ratio. A 1080-pixel-wide display gives a 405-pixel pager height.
		int height = (int) (display.getWidth() * 0.375);
		// The cast requires the pager's parent in csl_item_home_ad to be a RelativeLayout.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) myPager.getLayoutParams();
		lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		lp.height = height;
		myPager.setLayoutParams(lp);

		ovalLayout = (LinearLayout) mView.findViewById(R.id.vb);
		initData();
	}

	private void initData() {
		if (result.getmAdvList() != null
				&& result.getmAdvList().size() > 0) {
			// 加载图片
			InitViewPager();
			myPager.stopTimer();
			myPager.start(mContext, listViews, 5000, ovalLayout,
					R.layout.csl_ad_bottom_item, R.id.ad_item_v,
					R.drawable.dot_focused, R.drawable.dot_normal);
		}
	}

	/**
	 * Both timer methods do nothing until a build with ads has created the pager.
	 */
	public void startTime() {
		// 开始广告轮播
		if (myPager != null) {
			myPager.startTimer();
		}
	}

	public void stopTime() {
		// 停止广告轮播
		if (myPager != null) {
			myPager.stopTimer();
		}
	}

	// 填充数据
	// 初始化 listviews(图片)
	private void InitViewPager() {
		listViews = new ArrayList<View>();
		for (int i = 0; i < result.getmAdvList().size(); i++) {
			final AppAdvEntity item = result.getmAdvList().get(i);
			ImageView imageView = new ImageView(mContext);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Ignored without the fragment or a network. A non-empty url takes priority
					// over the mapping; a null or empty url falls through to mappingJumpByAd.
					if (mBaseFragment!= null
							&& mBaseFragment.isNetwork()) {
						if (item != null && item.url != null
								&& item.url.length() != 0) {
							// 网页跳转
							MappingUtils.mappingJumpTOWeb(mContext, item.url,
									item.title);
						} else {
							MappingUtils.mappingJumpByAd(mContext, item.mapping);
						}

					}
				}
			});
			mImageLoader.display(imageView, item.imageUrl);
			// 保持比例的填充
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			listViews.add(imageView);
			System.gc();
		}
	}

	/**
	 * The cast holds because InitViewPager puts only ImageViews into listViews.
	 */
	public void desroryResourse() {
		if (listViews != null) {
			for (int i = 0; i < listViews.size(); i++) {
				((ImageView) listViews.get(i))
						.setImageBitmap(null);
			}
		} else {
			return;
		}
	}
	
	public void refreshResourse() {
		// Reloads only while the view count still equals the ad count. For example, 3 views and 4
		// ads leave everything as it is; a changed count needs update.
		if (listViews != null && result != null && result.getmAdvList() != null
				&& listViews.size() == result.getmAdvList().size()) {
			for (int i = 0; i < result.getmAdvList().size(); i++) {
				final AppAdvEntity item = result.getmAdvList().get(i);
				ImageView imageView = (ImageView) listViews
						.get(i);
				mImageLoader.display(imageView, item.imageUrl);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
		}
	}

	/**
	 * Rebuilds at the old position. If the new list is empty, the old view stays there hidden, so a
	 * later update with ads rebuilds in the same place.
	 */
	public void update(HomeResultBean resultBean) {
		result = resultBean;
		if (mView == null) {
			initLayout(-1);
		} else {
			// indexOfChild gives -1 if mView is no longer a child, and initLayout(-1) then appends
			// it again with a new spacer.
			int viewIndex = rootView.indexOfChild(mView);
			rootView.removeViewInLayout(mView);
			initLayout(viewIndex);
		}
	}

}
