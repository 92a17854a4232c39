/*
 * Binds a list of forum posts into rows. Each row shows title, text, author, counts, category, a
 * relative post time, an avatar, a recommend badge and a nested grid of pictures. Each row's views
 * are looked up once in the Viewhodler, kept in the row's tag, and refilled on every getView call,
 * including calls from updateSingleRow that redraw one visible row in place. When the adapter is
 * built with admin set, each row also shows a bar whose buttons ask for confirmation. On confirm
 * they send a top, recommend or delete request through ForumAdminConfigUtil or ForumRequestHelper,
 * passing along the Handler given at construction. The picture cell size is computed once per
 * adapter in initParams and shared by every row's grid adapter.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.LoginActivity;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.callback.DialogCallBack;
import com.ralnevio.linchengguiyang.core.bitmap.BitmapParam;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.DensityUtils;
import com.ralnevio.linchengguiyang.core.utils.Utils;
import com.ralnevio.linchengguiyang.data.LoginBean;
import com.ralnevio.linchengguiyang.data.forum.ForumBean;
import com.ralnevio.linchengguiyang.data.helper.ForumRequestHelper;
import com.ralnevio.linchengguiyang.utils.DateUtils;
import com.ralnevio.linchengguiyang.utils.DialogUtils;
import com.ralnevio.linchengguiyang.utils.ForumAdminConfigUtil;
import com.ralnevio.linchengguiyang.utils.RelativeDateFormat;
import com.ralnevio.linchengguiyang.utils.Util;
import com.ralnevio.linchengguiyang.view.IGridView;

import java.util.Date;
import java.util.List;

public class ForumListAdapter extends BaseAdapter {

	private Context mContext;
	private List<ForumBean> mList;
	/**
	 * One loader instance is shared by all rows for the avatar images.
	 */
	private BitmapManager mImageLoader = new BitmapManager();
	/**
	 * False unless the five-argument constructor is used; then it decides whether showAdminLayout
	 * runs for each row.
	 */
	private boolean isAdmin;
	/**
	 * Null with the three-argument constructor; it is only passed on to the admin request helpers.
	 */
	private Handler mHandler;

	/**
	 * With this constructor isAdmin stays false and mHandler stays null, so the admin buttons are
	 * never wired.
	 */
	public ForumListAdapter(Context context, AbsListView listView,
			List<ForumBean> list) {
		this.mContext = context;
		this.mList = list;

		initParams();
	}

	public ForumListAdapter(Context context, AbsListView listView,
			List<ForumBean> list, boolean admin, Handler handler) {
		this.mContext = context;
		this.mList = list;
		this.isAdmin = admin;
		this.mHandler = handler;

		initParams();
	}

	/**
	 * Target size for each picture in a row's image grid; initParams sets it before any row is
	 * built.
	 */
	private BitmapParam bp;

	/**
	 * Splits the screen width, less 30dp, into three equal square cells. For example, a 1080px
	 * screen at density 3 gives (1080 - 90) / 3 = 330, so each cell is 330 by 330 pixels; integer
	 * division drops any remainder.
	 */
	private void initParams() {
		int screenWidth = DensityUtils.getScreenW(mContext);
		int picWidth = ( screenWidth - DensityUtils.dip2px(mContext, 30)) / 3;
		int picHeight = picWidth;
		bp = new BitmapParam(picWidth, picHeight);
	}

	public List<ForumBean> getmList() {
		return mList;
	}

	/**
	 * Replaces the list without notifying the view; use refresh when the change must show at once.
	 */
	public void setmList(List<ForumBean> mList) {
		this.mList = mList;
	}

	public void refresh(List<ForumBean> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	/**
	 * Redraws only the visible row whose post id matches, instead of calling notifyDataSetChanged
	 * for the whole list. Nothing happens when lv is null or the post is scrolled out of view, and
	 * id must not be null.
	 */
	public void updateSingleRow(ListView lv, String id) {
		if (lv != null) {
			int start = lv.getFirstVisiblePosition();
			int end = lv.getLastVisiblePosition();

			for (int i = start; i <= end; i++) {
				if (id.equals(((ForumBean) lv.getItemAtPosition(i)).getId())) {
					// ListView children are indexed from the first visible row, so position i maps
					// to child i - start.
					View view = lv.getChildAt(i - start);
					// Passing the existing child as convertView makes getView refill it in place;
					// the returned view is that same child, so it is not kept.
					getView(i, view, lv);
					break;
				}
			}
		}
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reads mList directly, so the list must be non-null and must hold this position whenever
		// the view asks for a row.
		final ForumBean item = mList.get(position);
		Viewhodler vh;
		if (convertView == null) {

			// Each new row builds a holder with its own image-grid adapter, which is created once
			// and reused as the row is recycled.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.csl_fragment_forum_list_item, null);

			vh = new Viewhodler(mContext, convertView, bp);
			convertView.setTag(vh);
		} else {
			vh = (Viewhodler) convertView.getTag();
		}

		vh.title.setText(item.getTitle());
		vh.content.setText(item.getContent());
		// The nickname goes through Utils.MobileNumFormat before it is shown.
		vh.name.setText(Utils.MobileNumFormat(item.getNickname()));
		vh.scan_count.setText(item.getClick_count());
		vh.comment_count.setText(item.getComment_count());
		vh.from.setText(item.getType_name());

		// creation_time is parsed with this pattern, then RelativeDateFormat.format2 shows it as a
		// time relative to now.
		Date date = DateUtils.StringToDate(item.getCreation_time(),
				"yyyy-MM-dd HH:mm:ss");
		String str = RelativeDateFormat.format2(date);
		vh.publish_time.setText(str);
		mImageLoader.display(vh.publish_headimg, item.getHeadimage());

		// The badge shows only when recommend equals 1; any other value hides it, so a recycled
		// row never keeps a stale badge.
		if (item.getRecommend() == 1) {
			vh.recommendImg.setVisibility(View.VISIBLE);
		} else {
			vh.recommendImg.setVisibility(View.GONE);
		}

		if (isAdmin) {

			showAdminLayout(vh, item);
		}

		// Both image lists are reset on the row's grid adapter, and the adapter is set again so
		// the grid rebinds for this post instead of the row's previous one.
		vh.adapter.setmList(item.getImages());
		vh.adapter.setTrueImages(item.getTrue_images());
		vh.gridview.setAdapter(vh.adapter);
		return convertView;
	}

	/**
	 * Makes the admin bar visible and labels its buttons from the post's current state: 0 for
	 * isTop or recommend offers to set it, and any other value offers to cancel it.
	 */
	private void showAdminLayout(Viewhodler vh, ForumBean item) {

		// Renders the dashed separator in a software layer; layer types exist only from API 11.
		if (Build.VERSION.SDK_INT >= 11) {
			vh.dashline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		vh.host_ll.setVisibility(View.VISIBLE);

		// New listeners are made on each bind so that a recycled row acts on the post it now
		// shows, not the one it showed before.
		vh.add_digest.setOnClickListener(new AdminClickListener(item));
		vh.recommend.setOnClickListener(new AdminClickListener(item));
		vh.delete.setOnClickListener(new AdminClickListener(item));

		if (item.getIsTop() == 0) {
			vh.add_digest.setText(R.string.forum_list_item_add_digest_str);
		} else {
			vh.add_digest
					.setText(R.string.forum_list_item_cancel_add_digest_str);
		}
		if (item.getRecommend() == 0) {
			vh.recommend.setText(R.string.forum_list_item_recommend_str);
		} else {
			vh.recommend
					.setText(R.string.forum_list_item_cancel_recommend_str);
		}
	}

	/**
	 * Handles the three admin buttons by view id. It does nothing without a network connection,
	 * and it sends a user who has no login bean to LoginActivity instead.
	 */
	private class AdminClickListener implements View.OnClickListener {
		private ForumBean item;

		public AdminClickListener(ForumBean item) {
			this.item = item;
		}

		@Override
		public void onClick(View view) {

			if (Util.isNetwork(mContext)) {
				// Captured as final so that the confirm callbacks, which run later, send this
				// user's id.
				final LoginBean mLoginBean = BaseApplication.getInstance()
						.getLoginBean();

				if (mLoginBean != null) {
					String content;
					switch (view.getId()) {
					case R.id.forum_list_item_add_digest:

						// The dialog text follows the current isTop value. The callback reads
						// isTop again when confirmed and sends type 2 with value 1 to set it or 0
						// to clear it.
						if (item.getIsTop() == 0) {
							content = mContext
									.getString(R.string.dialog_content_forum_top);
						} else {
							content = mContext
									.getString(R.string.dialog_content_forum_cancel_top);
						}

						DialogUtils.ComfirmDialog.showForumCommDialog(
								mContext, content, new DialogCallBack() {

									@Override
									public void onCallBack() {

										if (item.getIsTop() == 0) {
											ForumAdminConfigUtil
													.forumAdminConfigAct(
															mContext,
															item.getId(),
															mLoginBean.id, 2, 1,
															mHandler);
										} else {
											ForumAdminConfigUtil
													.forumAdminConfigAct(
															mContext,
															item.getId(),
															mLoginBean.id, 2, 0,
															mHandler);
										}
									}
								});

						break;
					case R.id.forum_list_item_recommend:

						String content2;
						// Same pattern as the digest button but with type 1: the value is 1 when
						// recommend is 0 and 0 otherwise.
						if (item.getRecommend() == 0) {
							content2 = mContext
									.getString(R.string.dialog_content_forum_recommend);
						} else {
							content2 = mContext
									.getString(R.string.dialog_content_forum_cancel_recommend);
						}

						DialogUtils.ComfirmDialog.showForumCommDialog(
								mContext, content2, new DialogCallBack() {

									@Override
									public void onCallBack() {

										if (item.getRecommend() == 0) {
											ForumAdminConfigUtil
													.forumAdminConfigAct(
															mContext,
															item.getId(),
															mLoginBean.id, 1, 1,
															mHandler);
										} else {
											ForumAdminConfigUtil
													.forumAdminConfigAct(
															mContext,
															item.getId(),
															mLoginBean.id, 1, 0,
															mHandler);
										}
									}
								});
						break;
					case R.id.forum_list_item_delete:

						// Delete asks through its own dialog, then sends the request with the post
						// id, the user id and 1.
						DialogUtils.ComfirmDialog.showMyForumDeleteDialog(
								mContext, new DialogCallBack() {

									@Override
									public void onCallBack() {
										ForumRequestHelper.forumAdminDelete(
												mContext, item.getId(),
												mLoginBean.id, 1, mHandler);

									}
								});
						break;
					default:
						break;
					}

				} else {
					Intent intent = new Intent(mContext, LoginActivity.class);
					mContext.startActivity(intent);
				}
			}

		}
	}

	/**
	 * Holds a row's views, looked up once at inflation; the constructor leaves every field null if
	 * it is given a null view.
	 */
	private static class Viewhodler {
		TextView title;
		TextView content;
		TextView name;
		TextView scan_count;
		TextView comment_count;
		TextView from;
		TextView publish_time;
		ImageView publish_headimg;
		ImageView recommendImg;

		LinearLayout host_ll;
		View dashline;
		TextView add_digest;
		TextView recommend;
		LinearLayout delete;
		IGridView gridview;
		ForumImgGridViewAdapter adapter ;

		public Viewhodler(Context mContext,View convertView,BitmapParam bp){

			if (convertView!=null) {
				title = (TextView) convertView
						.findViewById(R.id.forum_list_item_title);
				content = (TextView) convertView
						.findViewById(R.id.forum_list_item_content);
				name = (TextView) convertView
						.findViewById(R.id.forum_list_item_name);
				scan_count = (TextView) convertView
						.findViewById(R.id.forum_list_item_scan_count);
				comment_count = (TextView) convertView
						.findViewById(R.id.forum_list_item_comment_count);
				from = (TextView) convertView
						.findViewById(R.id.forum_list_item_from);
				publish_time = (TextView) convertView
						.findViewById(R.id.forum_list_item_publish_time);
				publish_headimg = (ImageView) convertView
						.findViewById(R.id.forum_list_item_publish_headimg);
				recommendImg = (ImageView) convertView
						.findViewById(R.id.forum_list_item_recommend_img);

				host_ll = (LinearLayout) convertView
						.findViewById(R.id.forum_list_item_host_ll);
				dashline = convertView
						.findViewById(R.id.forum_list_item_dashline);
				add_digest = (TextView) convertView
						.findViewById(R.id.forum_list_item_add_digest);
				recommend = (TextView) convertView
						.findViewById(R.id.forum_list_item_recommend);
				delete = (LinearLayout) convertView
						.findViewById(R.id.forum_list_item_delete);

				gridview = (IGridView) convertView
						.findViewById(R.id.forum_service_item_gridview);
				// Starts with no images; getView supplies the lists for each post, and bp makes
				// every cell the size computed in initParams.
				adapter = new ForumImgGridViewAdapter(mContext, null,false,bp);
			}
		}

	}
}
