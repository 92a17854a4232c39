/*
 * Shows a flat list of comment entries, each with avatar, nickname, a relative time and the
 * content text. The backing list may be null, in which case getCount reports no rows. Rows are
 * recycled and their child views are looked up through ViewHolder.getView on each bind. refresh
 * replaces the list and redraws, while setmList replaces it without notifying the view.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.Utils;
import com.ralnevio.linchengguiyang.data.find.CommentEntity;
import com.ralnevio.linchengguiyang.utils.DateUtils;
import com.ralnevio.linchengguiyang.utils.RelativeDateFormat;
import com.ralnevio.linchengguiyang.utils.ResourceFormat;
import com.ralnevio.linchengguiyang.utils.ViewHolder;

import java.util.List;

public class ForumCommentListAdapter extends BaseAdapter {

	private List<CommentEntity> mList;
	private Context mContext;

	private BitmapManager bitmapManager = new BitmapManager();

	/**
	 * Leaves the context and list null; getCount then reports zero rows.
	 */
	public ForumCommentListAdapter() {
	}

	public ForumCommentListAdapter(Context context, List<CommentEntity> list) {
		mContext = context;
		mList = list;
	}

	public void refresh(List<CommentEntity> list) {
		this.mList = list;
		this.notifyDataSetChanged();
	}

	public synchronized List<CommentEntity> getmList() {
		return mList;
	}

	/**
	 * Unlike refresh, this does not call notifyDataSetChanged, so the caller must trigger a
	 * redraw.
	 */
	public synchronized void setmList(List<CommentEntity> mList) {
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return (mList == null) ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Yields null rather than failing when no list has been set.
		return (mList == null) ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the layout's root layout parameters are not applied
			// here.
			convertView = inflater.inflate(
					R.layout.csl_forum_comment_list_item, null);
		}

		TextView tv_name = (TextView) ViewHolder.getView(convertView,
				R.id.forum_comment_item_name);
		TextView tv_floor = (TextView) ViewHolder.getView(convertView,
				R.id.forum_comment_item_floor);

		TextView tv_time = (TextView) ViewHolder.getView(convertView,
				R.id.forum_comment_item_time);
		TextView tv_content = (TextView) ViewHolder.getView(convertView,
				R.id.forum_comment_item_content);

		ImageView img = (ImageView) ViewHolder.getView(convertView,
				R.id.forum_comment_item_img);

		// The stored time is parsed with the "yyyy-MM-dd HH:mm:ss" pattern and then turned into a
		// relative time label.
		String date = RelativeDateFormat.format2(DateUtils.StringToDate(mList
				.get(position).getTime(), "yyyy-MM-dd HH:mm:ss"));
		tv_time.setText(date);
		tv_name.setText(Utils.MobileNumFormat(mList.get(position).getNickname()));

		// Floors count down from the list size: with 10 comments, position 0 gets floor 10 and
		// position 9 gets floor 1.
		int floor = mList.size() - position;
		String floors = ResourceFormat.getCommentFloor(mContext, floor);
		tv_floor.setText(floors);
		// The floor text is still filled in but the label is kept hidden.
		tv_floor.setVisibility(View.GONE);
		tv_content.setText(mList.get(position).getContent());
		bitmapManager.display(img, mList.get(position).getHeadimage());

		return convertView;
	}

}
