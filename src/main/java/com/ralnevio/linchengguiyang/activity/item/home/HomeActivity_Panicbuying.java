/*
 * Builds a flash-sale block of up to three product cells inside a parent ViewGroup and runs an
 * hours/minutes/seconds countdown in it. The constructor and update both go through initLayout,
 * which inflates the layout for the show mode, inserts it, fills the cells through initView and
 * then calls startCountDown. startCountDown ticks once a second on a java.util.Timer thread: the
 * task decrements the countdown fields and posts a message to mHandler, which writes them into the
 * three text views. The current sale counts down first (mLeft), then the gap to the next sale
 * (mInterval), which restarts each time it reaches zero.
 */
package com.ralnevio.linchengguiyang.activity.item.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.PanicbuyingProListActivity;
import com.ralnevio.linchengguiyang.activity.fragment.IndexHomeFragment;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.DateUtil;
import com.ralnevio.linchengguiyang.data.HomeResultBean;
import com.ralnevio.linchengguiyang.data.home.AppRecommendProductEntity;
import com.ralnevio.linchengguiyang.service.CountDownService;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;
import com.ralnevio.linchengguiyang.utils.ResourceReflectionUtil;
import com.ralnevio.linchengguiyang.utils.ServicesUtil;

import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity_Panicbuying {
	private Context mContext;
	private IndexHomeFragment mBaseFragmet;
	
	public ViewGroup mView;
	private ViewGroup rootView;
	private HomeResultBean mResultBean;
	
	/**
	 * Prefixes of view id names; initView appends the cell number 1 to 3 and resolves the name at
	 * runtime, e.g. "panicbuying_price_" + "2" gives the price view of the second cell.
	 */
	private String mPanicbuying_layout = "panicbuying_layout_";
	private String mPanicbuying_imgview = "panicbuying_";
	private String mPanicbuying_price = "panicbuying_price_";
	private String mPanicbuying_disprice = "panicbuying_disprice_";
	private String mPanicbuying_title = "panic_buying_title_";
	private String mPanicbuying_info = "panic_buying_des_";
	/**
	 * 2 selects the panicbuying1 layout and also fills shop name and product name; any other value
	 * inflates the plain layout, but initView fills cells only for 1 or 2.
	 */
	private int SHOW_MODE = 1;
	
	
	
	private LayoutInflater mInflater;
	private TextView mTv_countdown_hour;
	private TextView mTv_countdown_min;
	private TextView mTv_countdown_sec;


	private BitmapManager mImageLoader = new BitmapManager();

	/**
	 * Hour, minute and second parts of mLeft, written by the timer thread and shown by mHandler
	 * for message 0.
	 */
	private int mLeft_Hour;
	private int mLeft_min;
	private int mLeft_sec;
	
	private Timer mTimer;
	private TimerTask mTimerTask;
	
	
	/**
	 * Seconds left in the running sale and until the next one; mIntervalcahe keeps the full
	 * interval so the count can restart from it.
	 */
	private int mLeft;
	private int mInterval;
	private int mInterval_Hour;
	private int mInterval_min;
	private int mInterval_sec;
	private int mIntervalcahe;
	
	
	public HomeActivity_Panicbuying(Context pContext,ViewGroup pRootView,int pShow_mode,HomeResultBean pResultBean){
		this.mContext = pContext;
		mResultBean =  pResultBean;
		SHOW_MODE = pShow_mode;
		rootView = pRootView;
		mBaseFragmet = IndexHomeFragment.getInstance();
		mInflater = LayoutInflater.from(mContext);
		// -1 makes initLayout append the block plus its spacer at the end of rootView.
		initLayout(-1);
	}
	
	/**
	 * A negative pIndex appends the block and one spacer view after it. A non-negative pIndex
	 * reinserts only the block at that position, so the spacer from the first call stays where it
	 * was. With no products, a rebuild puts the old block back hidden there.
	 */
	private void initLayout(int pIndex) {
		if(rootView != null && mResultBean!= null && mResultBean.getmPanicProductList()!= null && mResultBean.getmPanicProductList().size() > 0){
			if (SHOW_MODE == 2) {
				mView = (ViewGroup) mInflater.inflate(R.layout.csl_item_tab_home_panicbuying1, null);
			}else {
				mView = (ViewGroup) mInflater.inflate(R.layout.csl_item_tab_home_panicbuying, null);
			}
			if(pIndex < 0){
				rootView.addView(mView, rootView.getChildCount());
				 View mViewDistance = mInflater.inflate(R.layout.csl_item_activity_home_view, null);
				 rootView.addView(mViewDistance, rootView.getChildCount());
			}else{
				rootView.addView(mView, pIndex);
			}
			
			initView(SHOW_MODE);
			startCountDown();
		}else if (pIndex >= 0) {// 无数据时隐藏旧视图, 保留其位置
			mView.setVisibility(View.GONE);
			rootView.addView(mView, pIndex);
		}
	}
	
	/**
	 * Keeps the block's position among rootView's children. It stops the old countdown, removes the
	 * old view, then reinserts the new one at the same index.
	 */
	public void update(HomeResultBean pResultBean,int pShow_Mode){
		mResultBean =  pResultBean;
		SHOW_MODE = pShow_Mode;
		if(mView == null){
			initLayout(-1);
		}else{
			// The old task is stopped before its view is removed, so it no longer posts updates
			// for the text views of the detached block.
			cancelTimer();
			int viewIndex = rootView.indexOfChild(mView);
			// removeViewInLayout detaches without requesting a layout pass; the addView in
			// initLayout then requests one.
			rootView.removeViewInLayout(mView);
			this.initLayout(viewIndex);
		}
		
	}

	private void initView(int pShow_mode) {
		mTv_countdown_hour = (TextView) mView.findViewById(R.id.countdown_hour);
		mTv_countdown_min = (TextView) mView.findViewById(R.id.countdown_min);
		mTv_countdown_sec = (TextView) mView.findViewById(R.id.countdowm_sec);
		 switch (pShow_mode) {
			case 1:
				// At most three cells are filled; with two products, cells 1 and 2 are set and
				// cell 3 keeps its layout defaults.
				for(int i = 0; i < 3; i++){
					if(mResultBean.getmPanicProductList().size() > i){
						AppRecommendProductEntity mProduct = mResultBean.getmPanicProductList().get(i);
						int layoutId = ResourceReflectionUtil.getId(mContext, mPanicbuying_layout+String.valueOf(i+1));
						int imageViewId = ResourceReflectionUtil.getId(mContext, mPanicbuying_imgview+String.valueOf(i+1));
						int tv_priceId = ResourceReflectionUtil.getId(mContext, mPanicbuying_price+String.valueOf(i+1));
						int tv_disPriceId = ResourceReflectionUtil.getId(mContext, mPanicbuying_disprice+String.valueOf(i+1));
						View layout = mView.findViewById(layoutId);
						ImageView imgeView = (ImageView) mView.findViewById(imageViewId);
						// The placeholder is set first so the cell shows something until the
						// loader provides the product image.
						imgeView.setImageResource(R.drawable.cs_pub_default_pic);
						mImageLoader.display(imgeView, mProduct.getImage());
						TextView tv_price = (TextView) mView.findViewById(tv_priceId);
						// Paint.setFlags replaces the whole flag set with strike-through, so the
						// original price appears crossed out.
						tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						tv_price.setText(ResourceFormat.getCurrencyPrice(mContext, mProduct.getPrice()));
						TextView tv_disPrice = (TextView) mView.findViewById(tv_disPriceId);
						// Type 1 products show a points price from jfcount; all others show the
						// flash-sale money price under the struck original price.
						if(mProduct.getJfbuy_type() == 1){
							tv_disPrice.setText(ResourceFormat.getIntegralPrice(mContext,Integer.valueOf(mProduct.getJfcount())));
						}else{
							tv_disPrice.setText(ResourceFormat.getCurrencyPrice(mContext, mProduct.getPanic_buy_price()));
						}
						layout.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								// Every cell opens the same flash-sale list, not the tapped
								// product, and only while the fragment reports a network.
								if(mBaseFragmet != null && mBaseFragmet.isNetwork()){
									Intent intent = new Intent(mContext,PanicbuyingProListActivity.class);
									mContext.startActivity(intent);
								}
							}
						});
						
					}
				}
				break;
			case 2:
				for(int i = 0; i < 3; i++){
					if(mResultBean.getmPanicProductList().size() > i){
						AppRecommendProductEntity mProduct = mResultBean.getmPanicProductList().get(i);
						int layoutId = ResourceReflectionUtil.getId(mContext, mPanicbuying_layout+String.valueOf(i+1));
						int imageViewId = ResourceReflectionUtil.getId(mContext, mPanicbuying_imgview+String.valueOf(i+1));
						int tv_priceId = ResourceReflectionUtil.getId(mContext, mPanicbuying_price+String.valueOf(i+1));
						int tv_disPriceId = ResourceReflectionUtil.getId(mContext, mPanicbuying_disprice+String.valueOf(i+1));
						int tv_titleId = ResourceReflectionUtil.getId(mContext, mPanicbuying_title+String.valueOf(i+1));
						int tv_info_id = ResourceReflectionUtil.getId(mContext, mPanicbuying_info+String.valueOf(i+1));
						View layout = mView.findViewById(layoutId);
						ImageView imgeView = (ImageView) mView.findViewById(imageViewId);
						imgeView.setImageResource(R.drawable.cs_pub_default_pic);
						mImageLoader.display(imgeView, mProduct.getImage());
						TextView tv_title = (TextView) mView.findViewById(tv_titleId);
						TextView tv_info = (TextView) mView.findViewById(tv_info_id);
						tv_title.setText(mProduct.getShopname());
						tv_info.setText(mProduct.getName());
						TextView tv_price = (TextView) mView.findViewById(tv_priceId);
						tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						tv_price.setText(ResourceFormat.getCurrencyPrice(mContext, mProduct.getPrice()));
						TextView tv_disPrice = (TextView) mView.findViewById(tv_disPriceId);
						if(mProduct.getJfbuy_type() == 1){
							tv_disPrice.setText(ResourceFormat.getIntegralPrice(mContext,Integer.valueOf(mProduct.getJfcount())));
						}else{
							tv_disPrice.setText(ResourceFormat.getCurrencyPrice(mContext, mProduct.getPanic_buy_price()));
						}
						layout.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								if(mBaseFragmet != null && mBaseFragmet.isNetwork()){
									Intent intent = new Intent(mContext,PanicbuyingProListActivity.class);
									mContext.startActivity(intent);
									
								}
							}
						});
						
					}
				}
				break;

			default:
				break;
			}
	

	}
		
	/**
	 * Message 0 shows the sale countdown and 1 the gap countdown; values below 10 get a leading
	 * zero, e.g. 7 becomes "07" and 12 stays "12".
	 */
	private Handler mHandler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 0:
						
						if(mLeft_sec > 9){
							mTv_countdown_sec.setText(""+mLeft_sec);
						}else{
							mTv_countdown_sec.setText("0"+mLeft_sec);
						}
						
						if(mLeft_min > 9){
							mTv_countdown_min.setText(""+mLeft_min);
						}else{
							mTv_countdown_min.setText("0"+mLeft_min);
						}
						
						if(mLeft_Hour > 9){
							mTv_countdown_hour.setText(""+mLeft_Hour);
						}else{
							mTv_countdown_hour.setText("0"+mLeft_Hour);
						}
						break;
					case 1:
						if( mInterval_sec > 9){
							mTv_countdown_sec.setText(""+ mInterval_sec);
						}else{
							mTv_countdown_sec.setText("0"+ mInterval_sec);
						}
						
						if( mInterval_min > 9){
							mTv_countdown_min.setText(""+ mInterval_min);
						}else{
							mTv_countdown_min.setText("0"+ mInterval_min);
						}
						
						if( mInterval_Hour > 9){
							mTv_countdown_hour.setText(""+ mInterval_Hour);
						}else{
							mTv_countdown_hour.setText("0"+ mInterval_Hour);
						}
						
						break;

					default:
						break;
					}
				};
			};
			  
	/***
	 * 开启倒计时
	 */
	public void startCountDown() {
		//先取消之前的timer基于新的时间重新计时
		cancelTimer();
		//开启服务
		Intent intent = new Intent(mContext,CountDownService.class);
		
		// A running countdown service is stopped and started again, so in both branches the
		// service begins fresh.
		if(ServicesUtil.isServiceRunning(mContext,"CountDownService")){
            mContext.stopService(intent);
            mContext.startService(intent);
        }else{
        	mContext.startService(intent);
        }
		
		//倒计时参数设置
			if(mLeft > 0){
				mLeft_Hour = DateUtil.getCountDown_Hour(mLeft);
				mLeft_min = DateUtil.getCountDown_min(mLeft);
				mLeft_sec = DateUtil.getCountDown_sec(mLeft);
			}
			
			if(mInterval > 0){
				mInterval_Hour = DateUtil.getCountDown_Hour(mInterval);
				mInterval_min = DateUtil.getCountDown_min(mInterval);
				mInterval_sec = DateUtil.getCountDown_sec(mInterval);
			}
		
		int stime = 0;
		// Constant.sdataTime is a millisecond timestamp; the seconds since then are subtracted
		// from the server's remaining time. E.g. 10 000 ms elapsed gives stime 10, so left 3600
		// becomes 3590. A zero or future timestamp leaves stime at 0.
		if(Constant.sdataTime > 0){
			long t = System.currentTimeMillis() - Constant.sdataTime;
			if(t > 0){
				stime = (int) (t/1000);
			}
		}
		mLeft = mResultBean.getmPanicprodTime().getLeft() - stime;
		mInterval = mResultBean.getmPanicprodTime().getInterval();
		mIntervalcahe  = mResultBean.getmPanicprodTime().getInterval();
		
		mTimer = new Timer();
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				
					//先倒数剩余时间,结束后倒数下一场的间隔时间
					if(mLeft > 0){
						mLeft--;
						mLeft_Hour = DateUtil.getCountDown_Hour(mLeft);
						mLeft_min = DateUtil.getCountDown_min(mLeft);
						mLeft_sec = DateUtil.getCountDown_sec(mLeft);
						mHandler.sendEmptyMessage(0);
					}else if(mInterval > 0){
						mInterval--;
						mInterval_Hour = DateUtil.getCountDown_Hour(mInterval);
						mInterval_min = DateUtil.getCountDown_min(mInterval);
						mInterval_sec = DateUtil.getCountDown_sec(mInterval);
						mHandler.sendEmptyMessage(1);
						
						// At zero the interval reloads from mIntervalcahe and is written back to
						// the application-wide home result, so the gap countdown repeats without
						// end.
						if(mInterval == 0){
							mInterval =mIntervalcahe;
							 BaseApplication.getInstance().getHomeResult().getmPanicprodTime().setInterval(mIntervalcahe);
						}
					}else{
						// Reached only when both counts are at or below zero at the start of a
						// tick, which with the reload above means the server sent an interval of 0
						// or less.
						mTimer.cancel();
					}
			}
		};
		// First run at once, then every 1000 ms on the Timer's own thread; UI changes go through
		// mHandler.
		mTimer.schedule(mTimerTask, 0, 1000);
	}
	
	
	/***
	 * 取消定时器
	 */
	public void cancelTimer() {
		if(mTimer!=null){
			// A cancelled Timer cannot be scheduled again, so startCountDown always creates a new
			// one.
			mTimer.cancel();
		}
	}

}
