/*
 * Supplies news rows for a list. Items flagged top-one get a large banner layout; all others get a
 * thumbnail row with date, title and content. The constructor computes one banner size from the
 * screen width. getView picks the layout per item and reuses a recycled view only if it carries
 * that layout's holder tag. Banners keep their holder under R.id.selected_view and ordinary rows
 * under the default tag, so a view of one kind is never bound as the other.
 */
package com.ralnevio.linchengguiyang.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.bitmap.BitmapParam;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.DensityUtils;
import com.ralnevio.linchengguiyang.data.NewsBean;

import java.util.List;

public class InfoItemAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private List<NewsBean> newsList;
	private Context mContext;
    private BitmapManager mImageLoader = new BitmapManager();
	/**
	 * Banner size shared by every banner row, fixed at construction.
	 */
	private BitmapParam bp = null;
	public InfoItemAdapter(Context ctx,List<NewsBean> newsList){
		this.mContext = ctx;		
		this.newsList = newsList;
		mInflater = LayoutInflater.from(mContext);
		// Width is the screen width less 10 dp, and height is width divided by 2.5. For example,
		// 1080 px minus 30 px gives 1050 by (int)(1050 / 2.5) = 420.
		int sw = DensityUtils.getDisplayMetrics(ctx).widthPixels;
		sw = sw - DensityUtils.dip2px(ctx, 10.0F);
		int w = sw;
		int h = (int) ((float)w / 2.5);
		bp = new BitmapParam(w, h);
	}
	
	@Override
	public int getCount() {
		return newsList == null ? 0 : newsList.size();
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		NewsBean newsBean = newsList.get(position);
		if(newsBean.isTopOne()){
			// A recycled ordinary row has no R.id.selected_view tag, so it is never reused for a
			// banner.
			if (convertView == null|| convertView.getTag(R.id.selected_view)==null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.csl_item_info_type1,null);
					
				viewHolder.layoutImage = (ImageView)convertView.findViewById(R.id.news_top);
			    // The banner image is resized to the precomputed size once, when the view is
			    // inflated.
			    viewHolder.layoutImage.getLayoutParams().width=bp.getDesWidth();
			    viewHolder.layoutImage.getLayoutParams().height=bp.getDesHeight();
				viewHolder.tv_title = (TextView)convertView.findViewById(R.id.top_title);

				convertView.setTag(R.id.selected_view, viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag(R.id.selected_view);
			}
			
		}else{
			// A banner view sets only the keyed tag, so its plain tag is null and it is not reused
			// for an ordinary row.
			if (convertView == null || convertView.getTag() == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.csl_info_list_item,null);
				viewHolder.headImage = (ImageView) convertView.findViewById(R.id.head_img);
				viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_info_tv);
				viewHolder.headTv = (TextView) convertView.findViewById(R.id.head_title_tv);		
				viewHolder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);	
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
		}
		if(newsBean.isTopOne()){				
			viewHolder.tv_title.setText(newsBean.getTitle());
			viewHolder.layoutImage.setImageResource(R.drawable.cs_pub_default_pic);
			mImageLoader.display(viewHolder.layoutImage, newsBean.getImage());
		}else{
			viewHolder.timeTv.setText(newsBean.getDate());
			viewHolder.headTv.setText(newsBean.getTitle());
			viewHolder.contentTv.setText(newsBean.getContent());
			
			
			// The thumbnail is reset and reloaded unless the image view's tag already equals this
			// item's image; this adapter never sets that tag itself.
			if (viewHolder.headImage.getTag() == null|| !viewHolder.headImage.getTag().toString().equals(newsBean.getImage())) {
				viewHolder.headImage.setImageResource(R.drawable.cs_pub_default_pic);
				mImageLoader.display(viewHolder.headImage, newsBean.getImage());
			} 
		}
			

		return convertView;
	}
	
	/**
	 * Banners use layoutImage and tv_title; ordinary rows use the other four fields.
	 */
	private static class ViewHolder {
		ImageView layoutImage;
		ImageView headImage;
		TextView timeTv;
		TextView headTv;
		TextView contentTv;
		TextView tv_title;
	}
}
