/*
 * Lists payment methods, each row showing the method name with its icon on the left and a mark
 * that shows whether it is the checked position. The caller passes the starting position and moves
 * it with setCheckPosition. It reads the chosen name through getCheckPositionName, which depends
 * on getView having drawn the checked row.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.find.PayWayEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

/**
 * 
 *<p>
 * Package: com.ralnevio.linchengguiyang.adapter.find <br>
 *Description: 支付方式适配器 <br>
 *</p>
 */
public class OrderPayTypeAdapter extends BaseAdapter{
	private  LayoutInflater mInflater;
	private  Context mContext;
	private  List<PayWayEntity> payWayDataList;
	/**
	 * Position of the checked row; a value that matches no position, such as -1, leaves every row
	 * unchecked.
	 */
	private int checkPosition=-1;
	/**
	 * Set only in getView, when the checked row is drawn; it stays null until that happens.
	 */
	private String checkName;
	public OrderPayTypeAdapter(Context ctx,List<PayWayEntity> list,int checkPosition){
		mInflater=LayoutInflater.from(ctx);
		this.mContext=ctx;
		this.payWayDataList=list;
		this.checkPosition=checkPosition;
	}
	
	public void setCheckPosition(int position){
		this.checkPosition=position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return payWayDataList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return payWayDataList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.csl_prod_order_payway, arg2,false);
		}
		TextView   pay_name_tv=ViewHolder.getView(convertView, R.id.pay_name_tv);
		ImageView  is_check_show=ViewHolder.getView(convertView, R.id.is_check_show);
		pay_name_tv.setText(payWayDataList.get(position).payName);
		// The entity's url field is used here as a drawable resource id.
		Drawable    drawable=mContext.getResources().getDrawable(payWayDataList.get(position).url);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
		// The gap between the icon and the name, given in pixels.
		pay_name_tv.setCompoundDrawablePadding(5);
		pay_name_tv.setCompoundDrawables(drawable, null, null, null);
		if(checkPosition==position){
			is_check_show.setImageResource(R.drawable.cs_yellow_selected);
			// Recording the name here ties getCheckPositionName to drawing: after
			// setCheckPosition, it reports the new name only once that row has been redrawn.
			checkName=payWayDataList.get(position).payName;
		}else{
			is_check_show.setImageResource(R.drawable.cs_shop_check_icon);
		}
		return convertView;
	}
	
	
	public String getCheckPositionName(){
		return checkName;
	}

}
