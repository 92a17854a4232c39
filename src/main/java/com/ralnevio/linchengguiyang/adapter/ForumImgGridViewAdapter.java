/*
 * Shows a grid of image thumbnails from the URLs in mList, each loaded and laid out at the width
 * and height from BitmapParam. When showAll is false, at most the first three images are shown.
 * Tapping a cell opens ShowImageActivity with the separate trueImages list and the tapped
 * position. Because of that, trueImages must be set through setTrueImages before any tap and
 * should line up by index with the shown list.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.ShowImageActivity;
import com.ralnevio.linchengguiyang.core.bitmap.BitmapParam;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;

import java.util.ArrayList;
import java.util.List;

public class ForumImgGridViewAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> mList;
	private final BitmapManager mImageLoder = new BitmapManager();
	private boolean showAll;
	/**
	 * Supplies both the decode size passed to the loader and the fixed size of each cell's image
	 * view, so it must be non-null when rows are bound.
	 */
	private BitmapParam bp;

	// 此字段为获取真是的图片地址
	private List<String> trueImages;

	public List<String> getmList() {
		return mList;
	}

	public void setmList(List<String> mList) {
		this.mList = mList;
	}

	public ForumImgGridViewAdapter(Context context, List<String> urls,
			boolean showAll, BitmapParam bp) {
		this.mContext = context;
		this.mList = urls;
		this.showAll = showAll;
		this.bp = bp;
		if (mList == null) {
			new ArrayList<String>();
		}
	}

	public List<String> getTrueImages() {
		return trueImages;
	}

	public void setTrueImages(List<String> trueImages) {
		this.trueImages = trueImages;
	}

	@Override
	public int getCount() {

		// With 5 URLs and showAll false the count is 3; with 2 URLs it is 2; with no list it is 0.
		return showAll ? (mList == null ? 0 : mList.size())
				: (mList == null ? 0 : (mList.size() <= 3 ? mList.size() : 3));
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.csl_forum_gridview_item, null);
		}

		ImageView img = (ImageView) convertView
				.findViewById(R.id.forum_grid_item_img);
		mImageLoder
				.display(img, mList.get(position), bp.getDesWidth(), bp.getDesHeight());
		// Sizes the image view to the same dimensions the loader was asked for, so every cell
		// comes out the same size.
		img.setLayoutParams(new LinearLayout.LayoutParams(bp.getDesWidth(),
				bp.getDesHeight()));

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 此处必须传递真实的图片地址
				Intent intent = new Intent(mContext, ShowImageActivity.class);
				// The whole trueImages list is passed as an array and the viewer opens at the
				// tapped grid position, so indexes in both lists must match.
				intent.putExtra(
						"imageUrls",
						(String[]) trueImages.toArray(new String[trueImages
								.size()]));
				intent.putExtra("image_position", position);
				mContext.startActivity(intent);

			}
		});

		return convertView;
	}

}
