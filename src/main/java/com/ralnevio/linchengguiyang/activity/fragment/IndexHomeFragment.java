/*
 * Requests the home data when its view is created. On a successful answer it stores the data in
 * BaseApplication, stamps Constant.sdataTime, and builds or refreshes five home sections inside
 * home_content. The first success constructs the sections, each with the mode the data gives it;
 * later successes call update on the same objects. The timers of the ad and panic sections are
 * stopped when the view is destroyed.
 */
package com.ralnevio.linchengguiyang.activity.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.item.home.HomeActivity_Ad;
import com.ralnevio.linchengguiyang.activity.item.home.HomeActivity_Business;
import com.ralnevio.linchengguiyang.activity.item.home.HomeActivity_OsService;
import com.ralnevio.linchengguiyang.activity.item.home.HomeActivity_Panicbuying;
import com.ralnevio.linchengguiyang.activity.item.home.HomeActivity_Recommend;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.base.BaseFragment;
import com.ralnevio.linchengguiyang.callback.ServerDataCallBack;
import com.ralnevio.linchengguiyang.config.AppConfig;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.config.ResponseCodeConfig;
import com.ralnevio.linchengguiyang.data.HomeResultBean;
import com.ralnevio.linchengguiyang.data.helper.CommonRequestHelper;
import com.ralnevio.linchengguiyang.utils.GsonUtil;

/**
 * The home page: asks the city service for the home data, keeps it in the application and
 * builds the five sections from it, each in the show mode the data gives.
 */
public class IndexHomeFragment extends BaseFragment {
	/**
	 * Set by every constructor call, so getInstance returns the fragment constructed last,
	 * attached or not. It is null until one is made.
	 */
	private static IndexHomeFragment instance;
	private ViewGroup mContent;
	public HomeActivity_Ad mAd;
	public HomeActivity_OsService mOsService;
	public HomeActivity_Business mBusiness;
	public HomeActivity_Panicbuying mPanicbuying;
	public HomeActivity_Recommend mRecommend;

	public IndexHomeFragment() {
		instance = this;
	}

	/** The home page last made. */
	public static IndexHomeFragment getInstance() {
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.csl_fragment_home, container, false);
		// mContent must be found before loadData runs, because dispatchNetResponse drops every
		// answer while it is null.
		mContent = (ViewGroup) view.findViewById(R.id.home_content);
		loadData();
		return view;
	}

	public void loadData() {
		// Both outcomes go to onNetResponse with the same key. On success CommonRequestHelper
		// splits the body into its code and message; on failure errorNo becomes the code and json
		// is null. dispatchNetResponse therefore tells the two apart by code alone.
		CommonRequestHelper.send(CommonRequestHelper.params(AppConfig.APP_INDEX_INFO), new ServerDataCallBack() {
			@Override
			public void onSuccess(String json) {
				onNetResponse(CommonRequestHelper.code(json), Constant.ResponseConstant.APP_INDEX_INFO, json,
						CommonRequestHelper.msg(json));
			}

			@Override
			public void onFailure(int errorNo, String strMsg) {
				onNetResponse(String.valueOf(errorNo), Constant.ResponseConstant.APP_INDEX_INFO, null, strMsg);
			}
		});
	}

	@Override
	protected void dispatchNetResponse(String responsecode, int key, String json, Object object) {
		// Failures, other keys and answers that arrive before the view exists are dropped without
		// showing any message.
		if (key != Constant.ResponseConstant.APP_INDEX_INFO
				|| !ResponseCodeConfig.REQUEST_SUCCED_CODE.equals(responsecode) || mContent == null) {
			return;
		}
		HomeResultBean result = (HomeResultBean) GsonUtil.toBean(object.toString(), HomeResultBean.class);
		BaseApplication.getInstance().setHomeResult(result);
		Constant.sdataTime = System.currentTimeMillis();
		Context context = getActivity();
		// The five sections are always created and updated together, so mAd alone says whether
		// they exist.
		if (mAd == null) {
			mAd = new HomeActivity_Ad(context, mContent, result);
			mOsService = new HomeActivity_OsService(context, mContent, result.getServiceMode(), result);
			mBusiness = new HomeActivity_Business(context, mContent, result.getShopMode(), result);
			mPanicbuying = new HomeActivity_Panicbuying(context, mContent, result.getPanicMode(), result);
			mRecommend = new HomeActivity_Recommend(context, mContent, result.getRecommendMode(), result);
		} else {
			mAd.update(result);
			mOsService.update(result, result.getServiceMode());
			mBusiness.update(result, result.getShopMode());
			mPanicbuying.update(result, result.getPanicMode());
			mRecommend.update(result, result.getRecommendMode());
		}
	}

	/** True when the device has a connected network. */
	public boolean isNetwork() {
		// Uses the application context when the fragment is detached. A missing
		// ConnectivityManager or no active network both count as offline.
		Context context = getActivity() != null ? getActivity() : BaseApplication.getInstance();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The mAd check also guards mPanicbuying, since both are set in the same step.
		if (mAd != null) {
			mAd.stopTime();
			mPanicbuying.cancelTimer();
		}
	}
}
