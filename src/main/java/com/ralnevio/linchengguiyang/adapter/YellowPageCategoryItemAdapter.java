/*
 * Fills a grid of yellow-page categories from an AppYellowPageCategoryEntity list, each cell
 * showing the title text and a circular picture.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.widget.AbsListView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.home.AppYellowPageCategoryEntity;
import com.ralnevio.linchengguiyang.view.CircleImageView;

import java.util.List;

public class YellowPageCategoryItemAdapter extends OAdapter<AppYellowPageCategoryEntity> {
	private final BitmapManager mImageLoder = new BitmapManager();

	public YellowPageCategoryItemAdapter(AbsListView view, List<AppYellowPageCategoryEntity> categoryList)
	{
		super(view, categoryList, R.layout.csl_yellowpage_category_gv_item);
	}

	@Override
	public void convert(AdapterHolder helper, AppYellowPageCategoryEntity item, boolean isScrolling)
	{
		CircleImageView categoryImg = helper.getView(R.id.category_gv_img);
		TextView categoryNameTv = helper.getView(R.id.category_gv_name_tv);
		// The entity's title and picture fields are read directly rather than through getters.
		categoryNameTv.setText(item.title);
		// Rows that are scrolling call displayCacheOrDefult, and idle rows call
		// displayWithLoadBitmap; both use the same default picture, unlike the sibling adapters,
		// which call display when idle.
		if (isScrolling) {
			mImageLoder.displayCacheOrDefult(categoryImg, item.picture, R.drawable.cs_pub_default_pic);
		} else {
			mImageLoder.displayWithLoadBitmap(categoryImg, item.picture, R.drawable.cs_pub_default_pic);
		}

	}
}
