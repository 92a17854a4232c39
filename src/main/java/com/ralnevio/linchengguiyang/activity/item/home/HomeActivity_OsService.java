/*
 * Builds the home page's service grid inside a parent ViewGroup, choosing one of two layouts by
 * show mode. When the data holds services, it places the view (appending a spacer on the first
 * build) and fills up to four slots. Each slot gets an image and title, plus a description in mode
 * 2, found by id names built from a prefix and the slot number. Each slot container gets a
 * listener that, while the home fragment reports a network, opens the service's web URL or else
 * its mapping target. update stores new data and mode and rebuilds at the old child position.
 */
package com.ralnevio.linchengguiyang.activity.item.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.fragment.IndexHomeFragment;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.HomeResultBean;
import com.ralnevio.linchengguiyang.data.home.AppServiceEntity;
import com.ralnevio.linchengguiyang.utils.ResourceReflectionUtil;

public class HomeActivity_OsService {

	public ViewGroup mView;
	private Context mContext;
	private HomeResultBean mResultBean;
	private ViewGroup rootView;// 包含的父容器
	/**
	 * Each prefix is completed with a 1-based slot number, so slot 2 uses os_index_2, os_layout_2,
	 * os_txt_index_2 and os_info_index_2.
	 */
	private String mIVIdex_tag = "os_index_";
	private String mLayout_tag = "os_layout_";
	private String mTxt_tag = "os_txt_index_";
	private String mInfo_tag = "os_info_index_";
	/**
	 * 2 picks csl_home_os_service1 with descriptions; any other value picks csl_home_os_service
	 * without them.
	 */
	private int SHOW_MODE = 1;
	private BitmapManager mImageLoader = new BitmapManager();
	private IndexHomeFragment mBaseFragment;
	private LayoutInflater mInflater;

	public HomeActivity_OsService(Context context, ViewGroup rootView,
			int show_mode, HomeResultBean home) {
		mContext = context;
		SHOW_MODE = show_mode;
		mResultBean = home;
		this.rootView = rootView;
		mBaseFragment = IndexHomeFragment.getInstance();
		mInflater = LayoutInflater.from(mContext);

		initLayout(-1);
	}

	/**
	 * When the service list is null or empty, builds nothing; on a rebuild the old view goes back
	 * hidden at index, keeping the section's place. A negative index appends the view plus a
	 * spacer; otherwise it reinserts at index.
	 */
	private void initLayout(int index) {
		// On a rebuild, this branch relies on update passing an index only while mView is
		// non-null.
		if (rootView == null || mResultBean == null
				|| mResultBean.getmServiceList() == null
				|| mResultBean.getmServiceList().size() <= 0) {
			if (index >= 0) {// 无数据时隐藏旧视图, 保留其位置
				mView.setVisibility(View.GONE);
				rootView.addView(mView, index);
			}
			return;
		}

		if (SHOW_MODE == 2) {
			mView = (ViewGroup) mInflater.inflate(R.layout.csl_home_os_service1,
					null);
		} else {
			mView = (ViewGroup) mInflater.inflate(R.layout.csl_home_os_service,
					null);
		}
		if (index < 0) {
			rootView.addView(mView, rootView.getChildCount());
			View mViewDistance = mInflater.inflate(
					R.layout.csl_item_activity_home_view, null);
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
			// A detached mView gives -1 here, so initLayout appends it again with a new spacer.
			int viewIndex = rootView.indexOfChild(mView);
			rootView.removeViewInLayout(mView);
			initLayout(viewIndex);
		}
	}

	/**
	 * Needs a completed build: mView and a non-empty service list must exist. Fills slots in list
	 * order and stops at the list's end, so 3 services leave slot 4 untouched.
	 */
	public void initView(int show_mode) {
		for (int i = 0; i < 4; i++) {
			if (mResultBean.getmServiceList().size() > i) {
				final AppServiceEntity service = mResultBean.getmServiceList()
						.get(i);
				int imageId = ResourceReflectionUtil.getId(mContext, mIVIdex_tag
						+ String.valueOf(i + 1));

				int layoutId = ResourceReflectionUtil.getId(mContext, mLayout_tag
						+ String.valueOf(i + 1));
				int tv_Id = ResourceReflectionUtil.getId(mContext, mTxt_tag
						+ String.valueOf(i + 1));
				ImageView image = (ImageView) mView.findViewById(imageId);
				mImageLoader.display(image, service.getImageUrl());
				TextView tv = (TextView) mView.findViewById(tv_Id);
				tv.setText(service.getTitle());
				// The info view is looked up and filled only in mode 2.
				if (show_mode == 2) {
					int tv_info_id = ResourceReflectionUtil.getId(mContext,
							mInfo_tag + String.valueOf(i + 1));
					TextView tv_info = (TextView) mView.findViewById(tv_info_id);
					tv_info.setText(service.getDescription());
				}

				// The listener goes on the whole slot container, not just the image.
				View layout = mView.findViewById(layoutId);
				layout.setOnClickListener(new ServiceItemClickListener(service
						.getMapping(), service));
			} else {
				break;
			}
		}
	}

	/**
	 * Keeps the service and its mapping as they were when the slot was filled.
	 */
	private class ServiceItemClickListener implements View.OnClickListener {
		private AppServiceEntity.Mapping mapping;
		private AppServiceEntity item;

		public ServiceItemClickListener(AppServiceEntity.Mapping mapping, AppServiceEntity service) {
			this.mapping = mapping;
			item = service;
		}

		@Override
		public void onClick(View v) {
			// Ignored without the fragment or a network. A non-empty URL opens the web page with
			// the title; a null or empty one falls back to mappingJumpByOS with the stored
			// mapping.
			if (mBaseFragment != null
					&& mBaseFragment.isNetwork()) {
				if (item != null && item.getUrl() != null
						&& item.getUrl().length() != 0) {
					// 网页跳转
					MappingUtils.mappingJumpTOWeb(mContext, item.getUrl(), item.getTitle());
				} else {
					MappingUtils.mappingJumpByOS(mContext, mapping);
				}
			}
		}
	}
}
