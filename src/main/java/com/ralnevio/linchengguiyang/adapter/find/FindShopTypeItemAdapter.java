/*
 * Lists the sub-categories of one category as text-only rows, reusing the first-level row layout
 * with its image and arrow hidden. Each row view is inflated once and its holder is kept in the
 * tag. Later binds only set the title and its color.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.data.home.AppFindProductCategotyEntity;

import java.util.List;

/**
 * 
 *<p>
 * Package: com.ralnevio.linchengguiyang.adapter.find <br>
 *Description: 子 分类 适配器   <br>
 *</p>
 */
public class FindShopTypeItemAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<AppFindProductCategotyEntity.ProductCategotySub> subList;
	public FindShopTypeItemAdapter(Context ctx,List<AppFindProductCategotyEntity.ProductCategotySub> mList) {
		mContext = ctx;
		subList=mList;
		mInflater=LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return subList.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Unlike the first-level adapter, this returns the sub-category object at that position.
		return subList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if(convertView==null){
			mViewHolder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.csl_find_commodity_type_item,
					parent, false);
			mViewHolder.typeHeadIv = (ImageView) convertView.findViewById(R.id.type_head_1);
			mViewHolder.typeNameIv = (TextView) convertView.findViewById(R.id.type_name_1);
			mViewHolder.typeArrowIv = (ImageView) convertView.findViewById(R.id.type_arrow_1);
			// Hidden only at inflation, since a recycled row keeps the GONE state and rebinding
			// does not need to repeat it.
			mViewHolder.typeHeadIv.setVisibility(View.GONE);
			mViewHolder.typeArrowIv.setVisibility(View.GONE);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder=(ViewHolder)convertView.getTag();
		}
		// Set on every bind, so the row shows this color whatever item the view was used for
		// before.
		mViewHolder.typeNameIv.setTextColor(mContext.getResources().getColor(R.color.gray_56));
		mViewHolder.typeNameIv.setText(subList.get(position).title);
		return convertView;
	}

	private static class ViewHolder {
		ImageView typeHeadIv;
		TextView typeNameIv;
		ImageView typeArrowIv;
	}

}
