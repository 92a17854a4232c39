/*
 * Binds a news row: date, title and body text, the comment, collect and share counts, and a header
 * image. Every value is set as its getter returns it, with no formatting here. The image path
 * depends on the isScrolling flag passed to convert.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.NewsBean;

import java.util.List;

/**
 * 资讯信息列表
 *
 */
public class NewsInfoAdapter extends OAdapter<NewsBean>{
	private final BitmapManager mImageLoader = new BitmapManager();
	
		public NewsInfoAdapter(Context c, AbsListView listView, List<NewsBean> listData) {
			// Only the list and the row layout go to the base adapter. The Context argument is not
			// kept by this class.
			super(listView, listData, R.layout.csl_info_list_item);
		}

		public void convert(AdapterHolder helper, NewsBean item, boolean isScrolling) {
			
			ImageView headImage = (ImageView) helper.getView(R.id.head_img);
			TextView timeTv = (TextView) helper.getView(R.id.time_info_tv);
			TextView headTv = (TextView) helper.getView(R.id.head_title_tv);
			TextView contentTv = (TextView) helper.getView(R.id.content_tv);
			TextView discuss_tv = (TextView) helper.getView(R.id.discuss_tv);
			TextView collect_tv = (TextView) helper.getView(R.id.collect_tv);
			TextView share_tv = (TextView) helper.getView(R.id.share_tv);
			
			timeTv.setText(item.getDate());
			headTv.setText(item.getTitle());
			contentTv.setText(item.getContent());
			discuss_tv.setText(item.getCommentCnt());
			collect_tv.setText(item.getCollect_count());
			share_tv.setText(item.getShare_count());
			
			// While scrolling, the image comes from the cache-or-default call with
			// cs_pub_default_pic as the fallback. Otherwise it goes through the normal display
			// call.
			if (isScrolling) {
				mImageLoader.displayCacheOrDefult(headImage, item.getImage(), R.drawable.cs_pub_default_pic);
			} else {
				mImageLoader.display(headImage, item.getImage());
			}
			
		}
}
