/*
 * Shows comment pictures as square thumbnails and opens a full-image viewer when one is tapped.
 * getView inflates a row or reuses one through ViewHolder, loads thbPictures[position] and
 * attaches a ShowBigImageClickListener that carries that position. onClick sends the whole
 * pictures array and the position to ShowImageActivity. setIsScrolling decides how getView loads
 * images, so the caller switches it as the list starts and stops scrolling.
 */
package com.ralnevio.linchengguiyang.adapter.find;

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
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;

public class CommentPictureAdapter extends BaseAdapter {

    private Context mContext;
    private int mWidth;
    /**
     * Full-size URLs for the viewer. Entry i here should match thumbnail i in thbPictures, because
     * the tapped thumbnail's position becomes the viewer's starting index.
     */
    private String[] pictures;
    private String[] thbPictures;
    private LayoutInflater mInflater;
    private BitmapManager mImageLoader = new BitmapManager();
    private boolean isScrolling = false;

    public CommentPictureAdapter(Context ctx, String[] thButtips, String[] buttips, int width) {
        mContext = ctx;
        thbPictures = thButtips;
        pictures = buttips;
        mWidth = width;
        mInflater = LayoutInflater.from(ctx);
    }

    public void setIsScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    @Override
    public int getCount() {
        // The row count comes from the thumbnail array alone, so pictures needs at least as many
        // entries for every passed position to be valid.
        return thbPictures.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.csl_prods_comment_picture,parent,false);
            mViewHolder = new ViewHolder();
            mViewHolder.mImageView = (ImageView) convertView.findViewById(R.id.prod_comment_img);
            // mWidth is applied to both dimensions, so each thumbnail is an mWidth by mWidth
            // square. This runs only on inflation, because recycled views keep these params.
            mViewHolder.mImageView.setLayoutParams(new LinearLayout.LayoutParams(mWidth, mWidth));
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // While scrolling, displayCacheOrDefult is called with the default picture resource.
        // Otherwise display loads the thumbnail.
        if (isScrolling) {
            mImageLoader.displayCacheOrDefult(mViewHolder.mImageView,
                    thbPictures[position], R.drawable.cs_pub_default_pic);
        } else {
            mImageLoader.display(mViewHolder.mImageView,
                    thbPictures[position]);

        }
        // A new listener is set on every bind, so a recycled view opens the position it now shows,
        // not the one it was created for.
        mViewHolder.mImageView.setOnClickListener(new ShowBigImageClickListener(position));
        return convertView;
    }

    private static class ViewHolder {
        ImageView mImageView;
    }

    private class ShowBigImageClickListener implements View.OnClickListener {
        private int mPosition;

        public ShowBigImageClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, ShowImageActivity.class);
            intent.putExtra("imageUrls", pictures);
            intent.putExtra("image_position", mPosition);
            mContext.startActivity(intent);

        }
    }

}
