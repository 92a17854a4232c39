/*
 * Binds comment entries to rows showing the commenter's avatar, formatted nickname, relative time
 * and text. The constructor picks one of two row layouts by a flag, and convert fills whichever
 * one was chosen. Both layouts must therefore contain the same four view ids.
 */
package com.ralnevio.linchengguiyang.adapter;

import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.find.CommentEntity;
import com.ralnevio.linchengguiyang.utils.DateUtils;
import com.ralnevio.linchengguiyang.utils.PhoneUtils;
import com.ralnevio.linchengguiyang.utils.RelativeDateFormat;

import java.util.List;

public class YellowPageDiscussItemAdapter extends OAdapter<CommentEntity>
{
	private final BitmapManager mImageLoader = new BitmapManager();

    public YellowPageDiscussItemAdapter(AbsListView view, List<CommentEntity> mList,int yellowFlag)
    {
        // Only a flag of exactly 0 selects csl_yellowpage_discuss_item; any other value, such as 1
        // or -1, selects csl_yellowpage_discuss_item1.
        super(view, mList,(yellowFlag == 0) ? R.layout.csl_yellowpage_discuss_item : R.layout.csl_yellowpage_discuss_item1);
    }
    @Override
    public void convert(AdapterHolder helper, CommentEntity item,boolean isScrolling)
    {
        ImageView headIv = helper.getView(R.id.yp_discuss_head);
        TextView nameTv = helper.getView(R.id.yp_discuss_name);
        TextView timeTv = helper.getView(R.id.yp_discuss_time);
        TextView contentTv = helper.getView(R.id.yp_discuss_content);
        // The nickname is passed through PhoneUtils.MobileNumFormat before display rather than
        // shown as stored.
        nameTv.setText(PhoneUtils.MobileNumFormat(item.nickname ));


        // The stored time must match yyyy-MM-dd HH:mm:ss for DateUtils.StringToDate, and the
        // parsed Date is then rendered by RelativeDateFormat.format2.
        String date = RelativeDateFormat.format2(DateUtils.StringToDate(item.time, "yyyy-MM-dd HH:mm:ss"));

        timeTv.setText(date);
        contentTv.setText(item.content);

		// Avatar loading follows the scrolling flag: the cached-or-default call while scrolling,
		// and a plain display call otherwise.
		if (isScrolling) {
			mImageLoader.displayCacheOrDefult(headIv, item.headimage, R.drawable.cs_pub_default_pic);
		} else {
			mImageLoader.display(headIv, item.headimage);
		}

    }

}
