/*
 * Shows orders grouped by shop in an ExpandableListView: each group row is a shop name and each
 * child row is one ordered item. Tapping a child row opens the product detail screen. When
 * setDiscussFlag has a non-zero value at bind time, a child row shows either a review button or an
 * already-reviewed label. The review button registers the activity given to addActivity, if there
 * is one, and opens EvaluateOrderActivity. refreshAdapter swaps the whole list and notifies the
 * view.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.EvaluateOrderActivity;
import com.ralnevio.linchengguiyang.activity.ProdDetailsActivity;
import com.ralnevio.linchengguiyang.cache.MemoryCache;
import com.ralnevio.linchengguiyang.cache.StoreActivityCache;
import com.ralnevio.linchengguiyang.config.Constant;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.CartOrderBean;
import com.ralnevio.linchengguiyang.data.CartOrderDetailBean;
import com.ralnevio.linchengguiyang.data.find.AttrNodeEntity;

import java.util.List;

public class OrderSubmitCartAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	/**
	 * Outer list of shop groups, each holding its own detail list. Group and child positions index
	 * straight into these two lists.
	 */
	private List<CartOrderBean> cartOrderList;
	private Context context;
	private final BitmapManager mImageLoader = new BitmapManager();
	//我的订单  已经下单 页面相关参数
	private Activity mActivity = null;
	private int isDiscussFlag = 0;  //非0时显示评论入口
	
	public OrderSubmitCartAdapter(Context context,
			List<CartOrderBean> cartOrederLists) {

		this.context = context;
		this.cartOrderList = cartOrederLists;
		inflater = LayoutInflater.from(context);
	}
	
	public void addActivity(Activity act){
		mActivity = act;
	}
	public void setDiscussFlag(int flag){
		isDiscussFlag = flag;
	}
	@Override 
	public Object getChild(int groupPosition, int childPosition) { 
		// List.get throws IndexOutOfBoundsException for positions outside either list.
		return cartOrderList.get(groupPosition).getCartOrdetDetailsLists().get(childPosition);
	} 
	 
	//取得给定子项的ID
	@Override 
	public long getChildId(int groupPosition, int childPosition) { 
		// Child and group ids are just their positions.
		return childPosition;
	} 

	@Override 
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		childViewHolder vh;
		final CartOrderDetailBean cartOrder = (CartOrderDetailBean) cartOrderList.get(groupPosition).getCartOrdetDetailsLists().get(childPosition);
		// A row is inflated only when none is recycled, and its views are cached in the tag. A
		// recycled row reuses that holder, so every field below must be set again on each bind.
		if(convertView == null ){ 
			vh = new childViewHolder();
			convertView= inflater.inflate(R.layout.csl_cart_item, null);
			vh.title = (TextView) convertView.findViewById(R.id.cart_title);
			vh.price = (TextView) convertView.findViewById(R.id.cart_price);
			vh.attrTxt = (TextView) convertView.findViewById(R.id.cart_good_attr);
			vh.number = (TextView) convertView.findViewById(R.id.cart_number);
			vh.icon = (ImageView)convertView.findViewById(R.id.icon_image);
			vh.checkLayout = (RelativeLayout)convertView.findViewById(R.id.checkLayout);
			//我的订单(已经下单)相关view
			vh.putDiscussLayout = (RelativeLayout)convertView.findViewById(R.id.cs_put_discuss_layout);
			vh.putDiscussIv = (ImageView)convertView.findViewById(R.id.cs_put_discuss_iv);
			vh.csAlreadyTv = (TextView)convertView.findViewById(R.id.cs_already_tv);
			vh.parentframeLayout =(LinearLayout)convertView.findViewById(R.id.parentframe);
			
			convertView.setTag(vh); 
		}else{
			vh=(childViewHolder) convertView.getTag();
		}

		vh.title.setText(cartOrder.getGoods_name());
		// Adding "" turns the number into a String, so the setText(CharSequence) overload is used
		// rather than setText(int), which would look up a resource id.
		vh.number.setText(cartOrder.getGoods_number()+"");
		
		//加入跳转详情页面监听事件
		vh.parentframeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ProdDetailsActivity.class);
				intent.putExtra("prod_id_key", cartOrder.getGoods_id()+"");
				intent.putExtra("come_in", "normal_come");
				context.startActivity(intent);
			}
		});
		
		//控制体现积分还是现金
		if(Double.parseDouble(cartOrder.getGoods_price()) == 0 && cartOrder.getJfcount() != 0)
		{
			vh.price.setText(cartOrder.getJfcount()+(Constant.TypeLable.TYPE_LABLE_JIFEN));
		}else
		{
			vh.price.setText("￥"+cartOrder.getGoods_price());
		}
		//是否为发表评论
		if(isDiscussFlag != 0)
		{
			vh.putDiscussLayout.setVisibility(View.VISIBLE);
			// is_cmt 0 shows the review button. A positive value shows the already-reviewed label.
			// A negative value leaves both views as they were.
			if(cartOrder.getIs_cmt() == 0)//0代表可以评论
			{
				vh.putDiscussIv.setVisibility(View.VISIBLE);
				vh.csAlreadyTv.setVisibility(View.GONE);
				vh.putDiscussIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						if(mActivity != null)
						{
							StoreActivityCache.getInstance().addStoreActivity(mActivity);
						}
						// The order id is stored under this exact key in MemoryCache, so any code
						// that reads it must use the same spelling.
						MemoryCache.put("CAHCE_DISCUSS_ORDER_CHILD_FERESH", cartOrder.getOrderId());
						Intent intent = new Intent(context, EvaluateOrderActivity.class);
						Bundle bundle = new Bundle();
						// The whole detail bean is passed under "info" as a Serializable, so
						// CartOrderDetailBean has to stay Serializable.
						bundle.putSerializable("info", cartOrder);
						intent.putExtras(bundle);
						context.startActivity(intent);
					}
				});
			}else if(cartOrder.getIs_cmt() > 0)
			{
				vh.putDiscussIv.setVisibility(View.GONE);
				vh.csAlreadyTv.setVisibility(View.VISIBLE);
			}
		}
		
		
		List<AttrNodeEntity> attrList = cartOrder.getAttrs();
		StringBuilder strBuilder = new StringBuilder();
		// Null attrs show an empty text. There is no separator between attributes, so
		// colour→red and size→L gives "colour\tredsize\tL".
		if(attrList!=null){
			for(AttrNodeEntity entity : attrList){
				strBuilder.append(entity.getName()+"\t");
				List<AttrNodeEntity.Sub> subNode = entity.getSub();
				for(AttrNodeEntity.Sub s:subNode){
					strBuilder.append(s.getName());
				}
			}
		}
		vh.attrTxt.setText(strBuilder.toString());
		mImageLoader.display(vh.icon, cartOrder.getPicture());
		// The selection area from the cart row layout is hidden in every child row, and
		// getGroupView does the same for group rows.
		vh.checkLayout.setVisibility(View.GONE);
		return convertView;

	} 

	
	//获取当前给定的分组中下级分项的个数
	@Override 
	public int getChildrenCount(int groupPosition) { 
		// Each group's child count is the size of its own detail list.
		return cartOrderList.get(groupPosition).getCartOrdetDetailsLists().size();
	} 

	 
	//获取指定组中的数据 
	@Override 
	public Object getGroup(int groupPosition) { 
		return cartOrderList.get(groupPosition);
	} 
	 
	//获取组的个数。 
	@Override 
	public int getGroupCount() { 
		return cartOrderList.size();
	} 

	 
	//获取指定组的ID
	@Override 
	public long getGroupId(int grouPosition) { 
		return grouPosition;
	} 

	@Override 
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		ParentViewHolder vh;
		CartOrderBean shopParent = cartOrderList.get(groupPosition);
		// This uses the same pattern as child rows: inflate once, keep the views in the tag, and
		// rebind on reuse.
		if(convertView == null){
			vh=new ParentViewHolder();
			convertView=inflater.inflate(R.layout.csl_shop_parent_item, null);

			vh.cart_shop = (TextView) convertView.findViewById(R.id.cart_shop);
			vh.check = (ImageView)convertView.findViewById(R.id.check);
			vh.checkLayout = (RelativeLayout)convertView.findViewById(R.id.checkLayout);
			convertView.setTag(vh);
		}else{
			vh=(ParentViewHolder) convertView.getTag();
		}
		vh.checkLayout.setVisibility(View.GONE);
		vh.cart_shop.setText(shopParent.getShopName());
		return convertView;
	} 

	//指定位置上的子元素是否可选中
	@Override 
	public boolean isChildSelectable(int groupPosition, int childPosition) { 
		return true;
	} 
	
	//所有group返回id都不变时，返回true
	@Override 
	public boolean hasStableIds() { 
		// Reports stable ids even though the ids are positions. An id therefore follows a
		// position, not a particular order.
		return true; 
	}

	/**
	 * 刷新ExpandableListView数据	 
	 */
	public void refreshAdapter(List<CartOrderBean> cartOrderList)
	{	
		// The caller's list is kept by reference, so later changes to it show up after the next
		// notify.
		this.cartOrderList = cartOrderList;
		this.notifyDataSetChanged();
	}

	private static class ParentViewHolder{
		TextView cart_shop;
		RelativeLayout checkLayout;
		ImageView check;
	}

	private static class childViewHolder{
		RelativeLayout checkLayout;
		ImageView check;
		TextView title;
		TextView shop; 
		TextView price;
		TextView attrTxt;
		TextView number;
		ImageView icon;
		//我的订单(已经下单)相关view
		RelativeLayout putDiscussLayout;
		ImageView putDiscussIv;
		TextView csAlreadyTv;
		LinearLayout parentframeLayout;
	}
	
}
