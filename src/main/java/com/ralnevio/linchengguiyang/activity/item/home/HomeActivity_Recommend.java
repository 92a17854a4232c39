/*
 * Adds a recommended-products section to a parent ViewGroup, shown as a grid or a list according
 * to the show mode. On the first build it appends a title bar, the content and a spacer; update
 * later swaps only the content at its old index. initData points mRecommendLists at the result
 * bean's list before initView builds the adapter on it, and tapping an item opens that product's
 * detail screen when the network is available. desroryResourse and refreshResourse clear and
 * redraw the images of the rows on screen.
 */
package com.ralnevio.linchengguiyang.activity.item.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.FindProdDetailsActivity;
import com.ralnevio.linchengguiyang.activity.fragment.IndexHomeFragment;
import com.ralnevio.linchengguiyang.adapter.HomeActivity_RecommendAdapter;
import com.ralnevio.linchengguiyang.data.HomeResultBean;
import com.ralnevio.linchengguiyang.data.home.AppRecommendProductEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity_Recommend {
	private Context mContext;
	private IndexHomeFragment mIndexHomeFragment;
	
	
	public ViewGroup mView;
	private ListView mListView;
	private GridView mGirdView;


	private List<AppRecommendProductEntity> mRecommendLists;
	private HomeActivity_RecommendAdapter adapter;
	private ViewGroup rootView;
	private HomeResultBean mResultBean;
	private int SHOW_MODE = 1;

	private LayoutInflater mLayoutInflater;
	
	
	public HomeActivity_Recommend(Context pContext, ViewGroup pRootView,int pShow_mode,HomeResultBean pResultBean){
		mResultBean = pResultBean;
		this.mContext = pContext;
		SHOW_MODE = pShow_mode;
		rootView = pRootView;
		mIndexHomeFragment = IndexHomeFragment.getInstance();
		mLayoutInflater = LayoutInflater.from(mContext);
		initLayout(-1);
	}

	private void initLayout(int pIndex) {
		if(rootView != null && mResultBean!= null && mResultBean.getmRecommendProductList()!= null && mResultBean.getmRecommendProductList().size() > 0){
			// MODE_LISTVIEW picks the recommend1 layout and any other value the default one;
			// initView binds only for MODE_GRIDVIEW or MODE_LISTVIEW.
			if (SHOW_MODE == HomeActivity_RecommendAdapter.MODE_LISTVIEW) {
				mView = (ViewGroup) mLayoutInflater.inflate(R.layout.csl_item_activity_home_recommend1, null);
			}else {
				mView = (ViewGroup) mLayoutInflater.inflate(R.layout.csl_item_activity_home_recommend, null);
			}
			
			// A negative index means a first build, which adds the title and spacer; a rebuild
			// reinserts only the content, so the existing title and spacer stay in place.
			if(pIndex < 0){
				/*
				 * 添加推荐标题 ：猜你喜欢
				 */
				View titlebar = mLayoutInflater.inflate(R.layout.csl_item1_tab_home_surmise_fav_title, null);
				rootView.addView(titlebar, rootView.getChildCount());
				/*
				 * 添加推荐内容
				 */
				rootView.addView(mView, rootView.getChildCount());
				
				//去掉间隔view内部的第一个子控件
				ViewGroup mViewDistance = (ViewGroup) mLayoutInflater.inflate(R.layout.csl_item_activity_home_view, null);
				mViewDistance.removeView(mViewDistance.getChildAt(0));
				rootView.addView(mViewDistance, rootView.getChildCount());
			}else{
				rootView.addView(mView, pIndex);
			}
			
			 // The order matters: initView passes mRecommendLists to the new adapter, so initData
			 // must set it first.
			 initData();
			 initView(SHOW_MODE);
		}else if (pIndex >= 0) {// 无数据时隐藏旧视图, 保留其位置
			// Reached only from update, where mView is the removed old view; it goes back hidden
			// at its old index.
			mView.setVisibility(View.GONE);
			rootView.addView(mView, pIndex);
		}
	}
	
	public void update(HomeResultBean pResultBean,int pShow_Mode){
		mResultBean =  pResultBean;
		SHOW_MODE = pShow_Mode;
		if(mView == null){
			initLayout(-1);
		}else{
			// The index is read before removal so the rebuilt content returns to the same slot
			// among the title and spacer.
			int viewIndex = rootView.indexOfChild(mView);
			rootView.removeViewInLayout(mView);
			this.initLayout(viewIndex);
		}
		
	}

	private void initView(int pShow_mode) {
		switch (pShow_mode) {
		case HomeActivity_RecommendAdapter.MODE_GRIDVIEW:
			mGirdView = (GridView)mView.findViewById(R.id.recommend_gridView);
	        adapter = new HomeActivity_RecommendAdapter(mContext,mRecommendLists,pShow_mode);
	        mGirdView.setAdapter(adapter);
	        mGirdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					if(mIndexHomeFragment != null && mIndexHomeFragment.isNetwork()){//网络可用状态
						Intent intent = new Intent(mContext,FindProdDetailsActivity.class);
						// Position indexes the list the adapter was built with; the id goes as a
						// string under "prod_id_key", with "come_in" set to "normal_come".
						intent.putExtra("prod_id_key", mRecommendLists.get(position).getId()+"");
						intent.putExtra("come_in", "normal_come");
						mContext.startActivity(intent);
					}
				}
			});
			break;
		case HomeActivity_RecommendAdapter.MODE_LISTVIEW:
			mListView = (ListView)mView.findViewById(R.id.recommend_listView);
			 adapter = new HomeActivity_RecommendAdapter(mContext,mRecommendLists,pShow_mode);
	        mListView.setAdapter(adapter);
	        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					if(mIndexHomeFragment != null && mIndexHomeFragment.isNetwork()){//网络可用状态
						Intent intent = new Intent(mContext,FindProdDetailsActivity.class);
						intent.putExtra("prod_id_key", mRecommendLists.get(position).getId()+"");
						intent.putExtra("come_in", "normal_come");
						mContext.startActivity(intent);
					}
				}
			});
			break;

		default:
			break;
		}
	}
	
	/**
	 * Needs an adapter, which exists only after a build with data in one of the two modes.
	 */
	public void addItem(List<AppRecommendProductEntity> list){
		adapter.addItems(list);
	}
	
	/**
	 * The field is first set to an empty list and the old adapter is notified, then the field is
	 * set to the bean's list itself.
	 */
	private void initData() {
		mRecommendLists = new ArrayList<AppRecommendProductEntity>();
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		/*
		 * 加载推荐模块的数据
		 */
		mRecommendLists = mResultBean.getmRecommendProductList();
		
    }
	
	public void desroryResourse() {
		if ( mGirdView != null) {
			 // Covers only child rows currently attached to the grid or list, and each must
			 // contain a view with id recommend_img.
			 for (int i = 0; i < mGirdView.getChildCount(); i++) {
				 
				 View convertView = mGirdView.getChildAt(i);
				 ImageView iv =(ImageView) convertView.findViewById(R.id.recommend_img);
				 iv.setImageBitmap(null);
			 }
		}
		
		if (mListView!= null) {
			 for (int i = 0; i < mListView.getChildCount(); i++) {
				 
				 View convertView = mListView.getChildAt(i);
				 ImageView iv =(ImageView) convertView.findViewById(R.id.recommend_img);
				 iv.setImageBitmap(null);
			 }
		}
		
	}
	 
	 
	 
	 public void refreshResourse() {
		 // Notifying the adapter rebinds the visible rows, which sets their images again after
		 // desroryResourse cleared them.
		 if(adapter != null){
			 adapter.notifyDataSetChanged();
		 }
	 }
}
