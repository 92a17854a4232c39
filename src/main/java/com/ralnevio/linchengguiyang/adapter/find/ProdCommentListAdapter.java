/*
 * Binds each product comment row: avatar, formatted nickname, time, score shown as text and as
 * stars, the comment text, and a grid of its pictures. OAdapter supplies the holder and tells
 * convert whether the list is scrolling. The adapter uses that flag to pick how the avatar is
 * loaded, and it passes the flag on to the picture grid.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.find.ProdDetailsCommentEntity;
import com.ralnevio.linchengguiyang.utils.PhoneUtils;
import com.ralnevio.linchengguiyang.view.CircleImageView;
import com.ralnevio.linchengguiyang.view.IGridView;

import java.util.List;

/**
 * 
 *<p>
 * Package: com.ralnevio.linchengguiyang.adapter.find <br>
 *Description: 评论列表适配器 <br>
 *</p>
 */
public class ProdCommentListAdapter extends OAdapter<ProdDetailsCommentEntity>{

	private final BitmapManager  mImageLoader=new BitmapManager();
	private Context  mCtx;
	/**
	 * Replaced on every convert, so it holds only the grid adapter of the row bound last.
	 */
	private CommentPictureAdapter  mCommentPictureAdapter;
	private int mWidth;
	public ProdCommentListAdapter(Context ctx,AbsListView  view,List<ProdDetailsCommentEntity>  mDatas,int width){
		super(view, mDatas, R.layout.csl_find_prods_details_discuss);
		mCtx=ctx;
		mWidth=width;
	}
	
	@Override
	public void convert(AdapterHolder helper, ProdDetailsCommentEntity item,
			boolean isScrolling) {
		CircleImageView  discuss_head_img=helper.getView(R.id.discuss_head_img);
		TextView    discuss_nicke_name=helper.getView(R.id.discuss_nicke_name);
		TextView    discuss_time_tv=helper.getView(R.id.discuss_time_tv);
		TextView    discuss_count_grade=helper.getView(R.id.discuss_count_grade_tv);
		RatingBar  discuss_grade_ratbar=helper.getView(R.id.discuss_grade_ratbar);
		TextView   discuss_info_tv=helper.getView(R.id.discuss_info_tv);
		IGridView    discuss_show_picture=helper.getView(R.id.discuss_show_picture);
		discuss_nicke_name.setText(PhoneUtils.MobileNumFormat(item.getNickname()));
		discuss_time_tv.setText(item.getTime());
		discuss_count_grade.setText(item.getScore()+"分");
		// The stars show half the score; e.g. a score of 7 gives 3.5 stars, while the text beside
		// them reads "7分".
		float  rating=Float.valueOf(item.getScore())/2;
		discuss_grade_ratbar.setRating(rating);
		discuss_info_tv.setText(item.getContent());
		// Each row gets a new grid adapter built from that comment's thumbnail list and full
		// picture list, plus the width given to this adapter.
		mCommentPictureAdapter=new CommentPictureAdapter(mCtx, item.getThb_pictures(), item.getPictures(),mWidth);
		if(isScrolling){
			// While scrolling, the avatar goes through displayCacheOrDefult with the default
			// picture; when the list is at rest, display is used instead. Either way the grid
			// adapter receives the same flag.
			mImageLoader.displayCacheOrDefult(discuss_head_img,item.getHeadimage(),R.drawable.cs_pub_default_pic);
			mCommentPictureAdapter.setIsScrolling(isScrolling);
		}else{
			mImageLoader.display(discuss_head_img,item.getHeadimage());
			mCommentPictureAdapter.setIsScrolling(isScrolling);
		}
		discuss_show_picture.setAdapter(mCommentPictureAdapter);
	}

}
