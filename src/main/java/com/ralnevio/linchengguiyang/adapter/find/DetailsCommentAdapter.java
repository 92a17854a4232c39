/*
 * Lists at most the first three comments of a detail page, each with avatar, nickname, content and
 * time. getView inflates a row only when no recycled view is given. It looks up the child views
 * through the ViewHolder.getView helper and fills them from the CommentEntity at that position.
 */
package com.ralnevio.linchengguiyang.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.data.find.CommentEntity;
import com.ralnevio.linchengguiyang.utils.ViewHolder;
import com.ralnevio.linchengguiyang.view.CircleImageView;

import java.util.List;

public class DetailsCommentAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<CommentEntity> commentLists;
    private BitmapManager mImageLoader = new BitmapManager();

    public DetailsCommentAdapter(Context ctx, List<CommentEntity> list) {
        mInflater = LayoutInflater.from(ctx);
        commentLists = list;
    }

    @Override
    public int getCount() {
        // Caps the count at three. A list of 5 comments shows 3 rows, a list of 2 shows 2, and an
        // empty list shows none.
        return commentLists.size() <= 3 ? commentLists.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the CommentEntity, so callers that need the entity read it
        // from the list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.csl_yellowpage_discuss_item1,parent,false);
        }
        CircleImageView iv_icon = ViewHolder.getView(convertView, R.id.yp_discuss_head);
        TextView tv_comment_name = ViewHolder.getView(convertView, R.id.yp_discuss_name);
        TextView tv_comment_context = ViewHolder.getView(convertView, R.id.yp_discuss_content);
        TextView tv_comment_time = ViewHolder.getView(convertView, R.id.yp_discuss_time);
        CommentEntity comment = commentLists.get(position);
        tv_comment_name.setText(comment.nickname);
        tv_comment_context.setText(comment.content);
        tv_comment_time.setText(comment.time);
        // The avatar always goes through display, because this adapter keeps no scrolling flag.
        mImageLoader.display(iv_icon, comment.headimage);
        return convertView;
    }

}
