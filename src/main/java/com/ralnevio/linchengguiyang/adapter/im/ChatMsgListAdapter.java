/*
 * Binds each chat conversation row: sender name, last message, formatted time, a label and color
 * for the sender type, an unread badge and a head icon. Platform and system senders get fixed
 * icons and keep the type label. Any other sender loses the label and has its icon loaded one way
 * while the list scrolls and another way when it is at rest. The label's visibility and the head
 * icon are reset at the start of each bind, because a row view may still hold the state of an
 * earlier item.
 */
package com.ralnevio.linchengguiyang.adapter.im;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.TimeUtil;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.im.ChatGroupMsgEntity;
import com.ralnevio.linchengguiyang.enums.IMMsgFromType;
import com.ralnevio.linchengguiyang.view.pic.RectangleImageView;

import java.util.List;

public class ChatMsgListAdapter extends OAdapter<ChatGroupMsgEntity>{
	
	private final BitmapManager mImageLoder = new BitmapManager();
	
	public ChatMsgListAdapter(AbsListView view, List<ChatGroupMsgEntity> chatMsgList) {
		super(view, chatMsgList, R.layout.csl_activity_im_chatmsglist_item);
	}

	@Override
	public void convert(AdapterHolder helper, ChatGroupMsgEntity item, boolean isScrolling) {
		RectangleImageView headIcon = (RectangleImageView) helper.getView(R.id.chatmsg_headiocn);
		TextView title = (TextView) helper.getView(R.id.chatmsg_title);
		TextView content = (TextView) helper.getView(R.id.chatmsg_content);
		TextView time = (TextView) helper.getView(R.id.chatmsg_time);
		TextView type = (TextView) helper.getView(R.id.chatmsg_type);
		TextView number = (TextView) helper.getView(R.id.chatmsg_unreadcount);
		title.setText(item.getSenderName());
		content.setText(item.getContent());
		// Overwritten further down by the formatted time from TimeUtil.
		time.setText(String.valueOf(item.getTime()));
		// Shown first so that a row which hid the label for an ordinary sender shows it again; the
		// final else branch hides it when needed.
		type.setVisibility(View.VISIBLE);
		IMMsgFromType t = IMMsgFromType.findByType(item.getSenderType());
		// findByType can return null; the label's text and color are then left as they were.
		if (t != null) {
			type.setText(t.findByValue());
			// mCxt is inherited from OAdapter.
			type.setBackgroundColor(mCxt.getResources().getColor(t.findByColor()));
		}
		time.setText(TimeUtil.getDatatime(item.getTime()));
		// A count of zero or less hides the badge instead of showing "0".
		if (item.getUnreadMsgCount() > 0) {
			number.setVisibility(View.VISIBLE);
			number.setText(String.valueOf(item.getUnreadMsgCount()));
		} else {
			number.setVisibility(View.GONE);
		}
		// Reset to the default so a recycled row does not keep an earlier sender's icon while the
		// new one is chosen or loaded.
		headIcon.setImageResource(R.drawable.cs_pub_default_pic);
		if (item.getSenderType() == IMMsgFromType.Platform.getType()) {
			headIcon.setImageResource(R.drawable.cs_im_type_paltform);
		} else if (item.getSenderType() == IMMsgFromType.SYSTEM.getType()) {
			headIcon.setImageResource(R.drawable.cs_im_type_system);
		} else {
			type.setVisibility(View.GONE);
			// While scrolling, the cache-or-default call is used; at rest, displayWithLoadBitmap
			// loads the icon with the same default picture.
			if (isScrolling) {
				mImageLoder.displayCacheOrDefult(headIcon, String.valueOf(item.getSenderIcon()), R.drawable.cs_pub_default_pic);
			} else {
				mImageLoder.displayWithLoadBitmap(headIcon, String.valueOf(item.getSenderIcon()), R.drawable.cs_pub_default_pic);
			}
		}
	}
}
