/*
 * Shows the first level of product categories as a list whose rows each carry a title and an
 * image, and highlights the row whose id matches the selected type id. The caller builds it with
 * the list and a starting id, then calls setSelectId to move the highlight. That call triggers a
 * redraw in which getView recolors every visible row. Rows are recycled through a per-row holder
 * kept in the view tag.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.home.AppFindProductCategotyEntity;

import java.util.List;

/**
 * 
 *<p>
 * Package: com.ralnevio.linchengguiyang.adapter.find <br>
 *Description: 宝贝 分类 第一级别 适配器 <br>
 *</p>
 */
public class FindShopTypeAdapter extends BaseAdapter {
	private List<AppFindProductCategotyEntity>  productList;
	private LayoutInflater mInflater;
	private Context  mContext;
	/**
	 * Compared by equals with each entity's id in getView; the constructor replaces this default
	 * with the id it is given.
	 */
	private String selectTypeId="-1";
	private BitmapManager  mImageLoader=new BitmapManager();
	public FindShopTypeAdapter(Context ctx,List<AppFindProductCategotyEntity>  list,String typeId){
		mContext=ctx;
		productList=list;
		selectTypeId=typeId;
		mInflater=LayoutInflater.from(mContext);
	}
	public void setSelectId(String id){
		selectTypeId=id;
		// Without this call the highlight would stay on the old row until the list happened to
		// redraw.
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return productList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, rather than the category entity at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if(convertView==null){
			mViewHolder=new ViewHolder();
			convertView=mInflater.inflate(R.layout.csl_find_commodity_type_item,
					parent, false);
			mViewHolder.typeItemParent=(RelativeLayout)convertView.findViewById(R.id.type_item_parent);
			mViewHolder.typeHeadIv = (ImageView) convertView.findViewById(R.id.type_head_1);
			mViewHolder.typeNameIv = (TextView) convertView.findViewById(R.id.type_name_1);
			mViewHolder.typeArrowIv = (ImageView) convertView.findViewById(R.id.type_arrow_1);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder=(ViewHolder)convertView.getTag();
		}
		mViewHolder.typeNameIv.setText(productList.get(position).title);
		// Both branches set a color because a recycled row may still carry the gray of the row it
		// showed before; e.g. after setSelectId("5"), only the row whose id is "5" turns gray and
		// every other visible row goes white.
		if(selectTypeId.equals(productList.get(position).id)){
			mViewHolder.typeItemParent.setBackgroundColor(mContext.getResources().getColor(R.color.gray_f0));
		}else{
			mViewHolder.typeItemParent.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
		}
		mImageLoader.display(mViewHolder.typeHeadIv, productList.get(position).pic);
		return convertView;
	}

	private static class ViewHolder {
		ImageView typeHeadIv;
		TextView typeNameIv;
		ImageView typeArrowIv;
		RelativeLayout typeItemParent;
	}

}
