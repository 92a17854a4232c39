/*
 * Builds the home page's recommended-shops section inside a parent ViewGroup, using one of two
 * layouts chosen by a show mode. A build happens only when the data holds at least one recommended
 * shop. It places the view (appending a spacer on the first build) and wires the more button to
 * the shop list screen. It then fills up to three logo slots in mode 1, or five in mode 2, each
 * opening that shop's details. update stores new data and mode, then rebuilds at the section's
 * current child position.
 */
package com.ralnevio.linchengguiyang.activity.item.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.FindShopsDetailsActivity;
import com.ralnevio.linchengguiyang.activity.RecommendShopListActivity;
import com.ralnevio.linchengguiyang.activity.fragment.IndexHomeFragment;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.HomeResultBean;
import com.ralnevio.linchengguiyang.data.home.AppRecommendedShopEntity;
import com.ralnevio.linchengguiyang.utils.ResourceReflectionUtil;

public class HomeActivity_Business {

	public ViewGroup mView;
	private Context mContext;
	private LinearLayout mMore_btn;
	private HomeResultBean mResultBean;
	private ViewGroup rootView;// 包含的父容器

	/**
	 * Completed with a 1-based slot number: slot 2 resolves the name Business_img_2 through
	 * ResourceReflectionUtil.getId.
	 */
	private String mBusiness_iv = "Business_img_";
	/**
	 * 2 selects csl_item_tab_home_br1. Any other value selects csl_item_tab_home_br, but only 1
	 * then fills logo slots.
	 */
	private int SHOW_MODE = 1;
	private BitmapManager mImageLoader = new BitmapManager();
	private IndexHomeFragment mBaseFragment;
	private LayoutInflater mLayoutInflater;

	public HomeActivity_Business(Context context,ViewGroup rootView,int show_mode,HomeResultBean resultBean) {
		mContext=context;
		SHOW_MODE=show_mode; 
		mResultBean=resultBean;
		this.rootView = rootView;
		mBaseFragment = IndexHomeFragment.getInstance();
		mLayoutInflater = LayoutInflater.from(mContext);

		initLayout(-1);
	}

	/**
	 * A negative index appends the view plus a spacer. Otherwise the view is reinserted at index
	 * without a new spacer. Builds nothing when there are no recommended shops; a rebuild then puts
	 * the old view back hidden at index, keeping the section's place.
	 */
	private void initLayout(int index) {
		// On a rebuild, this branch relies on update passing an index only while mView is
		// non-null.
		if (rootView == null || mResultBean == null
				|| mResultBean.getmRecommendedShopLists() == null
				|| mResultBean.getmRecommendedShopLists().size() <= 0) {
			if (index >= 0) {// 无数据时隐藏旧视图, 保留其位置
				mView.setVisibility(View.GONE);
				rootView.addView(mView, index);
			}
			return;
		}
		if (SHOW_MODE == 2) {
			mView = (ViewGroup) mLayoutInflater.inflate(R.layout.csl_item_tab_home_br1, null);
		} else {
			mView = (ViewGroup) mLayoutInflater.inflate(R.layout.csl_item_tab_home_br, null);
		}
		// The spacer is inflated first but added after the section, so it still ends up below it.
		if (index < 0) {
			
			View mViewDistance = mLayoutInflater.inflate(R.layout.csl_item_activity_home_view, null);
			rootView.addView(mView, rootView.getChildCount());
			rootView.addView(mViewDistance, rootView.getChildCount());
		} else {
			rootView.addView(mView, index);
		}
		initView(SHOW_MODE);
	}

	public void update(HomeResultBean resultBean, int show_mode) {
		mResultBean = resultBean;
		SHOW_MODE = show_mode;
		if (mView == null) {
			initLayout(-1);
		} else {
			// A detached mView yields -1 here, so initLayout appends it again with a new spacer.
			int viewIndex = rootView.indexOfChild(mView);
			rootView.removeViewInLayout(mView);
			initLayout(viewIndex);
		}
	}

	private void initView(int show_mode) {
		// Unlike the logo slots, this button opens the list without checking the network.
		mMore_btn = (LinearLayout) mView.findViewById(R.id.more_btn);
		mMore_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext,
						RecommendShopListActivity.class);
				mContext.startActivity(intent);

			}
		});
		// A mode such as 0 or 3 gets the non-2 layout with every logo slot left as inflated; only
		// the more button is wired.
		switch (show_mode) {
		case 1:
			// 图片
			for (int i = 0; i < 3; i++) {
				// Stops at the first slot past the list. For example, 2 shops in mode 1 fill
				// Business_img_1 and Business_img_2 and leave slot 3 untouched.
				if (mResultBean.getmRecommendedShopLists().size() > i) {
					// Copied into a final local so that each slot's listener keeps its own shop.
					final int shopId = mResultBean.getmRecommendedShopLists()
							.get(i).getShopid();
					int imageViewId = ResourceReflectionUtil.getId(mContext,
							mBusiness_iv + String.valueOf(i + 1));
					ImageView imageView = (ImageView) mView
							.findViewById(imageViewId);
					imageView.setImageResource(R.drawable.cs_pub_default_pic);
					mImageLoader.display(imageView, mResultBean
							.getmRecommendedShopLists().get(i).getLogoImage());

					imageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mBaseFragment != null && mBaseFragment.isNetwork()) {
								Intent intent = new Intent(mContext,
										FindShopsDetailsActivity.class);
								// Sent as a string extra, so shop id 57 arrives as "57".
								intent.putExtra("shop_id",
										shopId + "");
								mContext.startActivity(intent);
							}
						}
					});
				} else {
					break;
				}
			}
			break;
		case 2:
			// Same steps as mode 1 over five slots, so the five-slot layout must define
			// Business_img_1 through Business_img_5 for findViewById to succeed.
			for (int i = 0; i < 5; i++) {
				if (mResultBean.getmRecommendedShopLists().size() > i) {
					final int shopId = mResultBean.getmRecommendedShopLists()
							.get(i).getShopid();
					int imageViewId = ResourceReflectionUtil.getId(mContext,
							mBusiness_iv + String.valueOf(i + 1));
					ImageView imageView = (ImageView) mView
							.findViewById(imageViewId);
					imageView.setImageResource(R.drawable.cs_pub_default_pic);
					mImageLoader.display(imageView, mResultBean
							.getmRecommendedShopLists().get(i).getLogoImage());

					imageView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mBaseFragment != null && mBaseFragment.isNetwork()) {
								Intent intent = new Intent(mContext,
										FindShopsDetailsActivity.class);
								intent.putExtra("shop_id",
										shopId + "");
								mContext.startActivity(intent);
							}
						}
					});
				} else {
					break;
				}
			}
			break;

		default:
			break;
		}

	}

	private void initData() {
	}
}
