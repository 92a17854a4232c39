/*
 * Binds recommended items as rounded ad images through the OAdapter base. The constructor stores a
 * target width and height. convert sizes each image to that box with side margins, hides the row's
 * empty layout and loads the image according to the scrolling flag.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.bitmap.BitmapParam;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.find.RecommendProdEntity;
import com.ralnevio.linchengguiyang.view.EmptyLayout;
import com.ralnevio.linchengguiyang.view.roundimage.RoundedImageView;

import java.util.List;

public class FindRecommendAdapter extends OAdapter<RecommendProdEntity> {

    private final BitmapManager mImageLoader = new BitmapManager();
    private int width;
    private int height;
    private BitmapParam param;

    public FindRecommendAdapter(AbsListView absListView, List<RecommendProdEntity> prodEntityList, int widht, int height) {
        super(absListView, prodEntityList, R.layout.csl_find_recommend_ad_item);
        width = widht;
        this.height = height;
        param = new BitmapParam();
        param.setDesHeight(height);
        // The destination width matches the image width set in convert, 20 less than the given
        // width.
        param.setDesWidth(width - 20);
    }

    @Override
    public void convert(AdapterHolder helper, RecommendProdEntity item, boolean isScrolling) {
        RoundedImageView recommAdImg = (RoundedImageView) helper.getView(R.id.recomm_ad_img);
        EmptyLayout emptyLayout = (EmptyLayout) helper.getView(R.id.empty_layout);
        // Every bind hides the empty layout and shows the image, so a recycled row never keeps the
        // placeholder state.
        emptyLayout.setVisibility(View.GONE);
        recommAdImg.setVisibility(View.VISIBLE);
        // The image width plus the margins equals the given width. For width 720 the image is 700
        // wide with 10 on each side, so the row spans exactly 720.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width - 20, height);
        params.leftMargin = 10;
        params.rightMargin = 10;
        recommAdImg.setLayoutParams(params);
        recommAdImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Scrolling rows use the default-picture variant and idle rows load through display.
        if (isScrolling) {
            mImageLoader.displayCacheOrDefult(recommAdImg, item.image, R.drawable.cs_pub_default_pic);
        } else {
            mImageLoader.display(recommAdImg, item.image);
        }
    }

}
