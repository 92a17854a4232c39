/*
 * Shows each system notification as a row with its send time and message text, using the two views
 * the base holder finds in the notification layout. There are no images or click handlers.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.widget.AbsListView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.NotificationBean;

import java.util.List;

/**
 *系统通知列表
 *
 */
public class NotificationInfoAdapter extends OAdapter<NotificationBean>{	
	
	
		public NotificationInfoAdapter(AbsListView listView, List<NotificationBean> listData) {
			super(listView, listData, R.layout.csl_notification_list_item);
		}
		
		/**
		 * Both values are set exactly as the bean returns them; the time is not reformatted here.
		 */
		public void convert(AdapterHolder helper, NotificationBean item, boolean isScrolling) {
			TextView timeTv = (TextView) helper.getView(R.id.point_time_tv);
			TextView notficationTv = (TextView) helper.getView(R.id.tv_notification);
			timeTv.setText(item.getSend_time());
			notficationTv.setText(item.getMessage());
		}
}
