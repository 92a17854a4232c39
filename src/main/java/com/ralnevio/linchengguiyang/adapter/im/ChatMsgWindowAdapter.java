/*
 * Binds each chat message into a list row that holds both an incoming (left) layout and an
 * own-message (right) layout. convert hides every optional part, then shows only those that fit
 * the message's content type and flag. For the current user's text messages, a status icon spins
 * while sending. On failure it becomes tappable and routes through onClick to reSend, which marks
 * the message as sending, refreshes the list, stores the status in ChatMsgDB and hands the message
 * to IMManager. Link-card messages from others open a web page or a mapped shortcut when tapped.
 */
package com.ralnevio.linchengguiyang.adapter.im;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevio.linchengguiyang.R;
import com.ralnevio.linchengguiyang.activity.item.home.MappingUtils;
import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.core.im.IMManager;
import com.ralnevio.linchengguiyang.core.im.SendMsgReq;
import com.ralnevio.linchengguiyang.core.manager.BitmapManager;
import com.ralnevio.linchengguiyang.core.utils.StringUtils;
import com.ralnevio.linchengguiyang.core.utils.TimeUtil;
import com.ralnevio.linchengguiyang.core.widget.AdapterHolder;
import com.ralnevio.linchengguiyang.core.widget.OAdapter;
import com.ralnevio.linchengguiyang.data.LoginBean;
import com.ralnevio.linchengguiyang.data.database.ChatMsgDB;
import com.ralnevio.linchengguiyang.data.home.AppShortcutEntity;
import com.ralnevio.linchengguiyang.data.im.ChatMsgEntity;
import com.ralnevio.linchengguiyang.enums.IMMsgContentType;
import com.ralnevio.linchengguiyang.enums.IMMsgFlag;
import com.ralnevio.linchengguiyang.enums.IMMsgFromType;
import com.ralnevio.linchengguiyang.enums.IMMsgSendStatus;
import com.ralnevio.linchengguiyang.view.pic.CircleImageView;
import com.ralnevio.linchengguiyang.view.pic.RectangleImageView;
import com.google.gson.Gson;

import java.util.List;

public class ChatMsgWindowAdapter extends OAdapter<ChatMsgEntity> implements
		View.OnClickListener { 
	private Context mContext;
	/**
	 * Current user, read once in the constructor from the "APP_USER_KEY" preference; its head
	 * image is drawn beside own messages.
	 */
	private LoginBean login;
	/**
	 * One animation instance shared by every row's sending indicator, loaded once in the
	 * constructor.
	 */
	private Animation animationDrawable_iv_right;
	private final BitmapManager mImageLoder = new BitmapManager();
	/**
	 * The row layout is handed to OAdapter; the context used for navigation and database access is
	 * taken from the list view.
	 */
	public ChatMsgWindowAdapter(AbsListView listView, List<ChatMsgEntity> data) {
		super(listView, data, R.layout.csl_activity_im_chatwindowlist_item);
		mContext = listView.getContext();
		animationDrawable_iv_right =AnimationUtils.loadAnimation(listView.getContext(),
				R.anim.loading_animation);
		login = (LoginBean) BaseApplication.getInstance().getUserPreferenceHelper(BaseApplication.getInstance()).getObject("APP_USER_KEY");
	}

	@Override
	public void convert(AdapterHolder helper, final ChatMsgEntity entity, boolean isScrolling) {
		TextView tvSendTime = (TextView) helper.getView(R.id.tv_sendtime);// 时间
		TextView Chatcontent = (TextView) helper.getView(R.id.tv_chatcontent);// 内容
		CircleImageView icon = (CircleImageView) helper.getView(R.id.iv_userhead);// 头像
		RectangleImageView view = (RectangleImageView) helper.getView(R.id.imag);// 图片
		ImageView ivre = (ImageView) helper.getView(R.id.iv_imagrc);// 发送状态
		RelativeLayout rl = (RelativeLayout) helper.getView(R.id.retext_or_photo);
		View icly = (View) helper.getView(R.id.imag_ly);
		TextView Chatcontent_right = (TextView) helper.getView(R.id.tv_chatcontent_right);// 内容
		CircleImageView icon_right = (CircleImageView) helper.getView(R.id.iv_userhead_right);// 头像
		RectangleImageView view1 = (RectangleImageView) helper.getView(R.id.imag_right);// 图片
		ImageView ivre_right = (ImageView) helper.getView(R.id.iv_imagrc_right);// 发送状态
		RelativeLayout rl_right = (RelativeLayout) helper.getView(R.id.retext_or_photo_right);
		View icly_right = (View) helper.getView(R.id.imag_ly_right);
		
		LinearLayout lin = (LinearLayout) helper.getView(R.id.lin_itext);
		TextView title = (TextView) helper.getView(R.id.title);
		TextView title_time = (TextView) helper.getView(R.id.title_time);
		ImageView tp_ai = (ImageView) helper.getView(R.id.iv_title_icon);
		TextView title_tetail = (TextView) helper.getView(R.id.title_tetail);
		TextView smail_title = (TextView) helper.getView(R.id.smail_title);
		RelativeLayout towap = (RelativeLayout)helper.getView(R.id.towap);
		View smail_title_line = (View)helper.getView(R.id.smail_title_line);
		
		// The link-card header parts are made visible again here because the TEXT_IMG branch hides
		// some of them depending on the sender type.
		title.setVisibility(View.VISIBLE);
		title_time.setVisibility(View.VISIBLE);
		smail_title.setVisibility(View.VISIBLE);		
		tp_ai.setVisibility(View.VISIBLE);	
		smail_title_line.setVisibility(View.VISIBLE);	
				
		tvSendTime.setText(TimeUtil.getDatatime(entity.getTime()));
		int res = entity.getMsgSendStatus();
		entity.getMsgFlag();
		
		// Every optional part starts hidden, so nothing shown for an earlier message bound to
		// these views stays visible. The switch below reveals only what this message needs. The
		// retry listener is cleared so a tap cannot resend a message that is no longer in this
		// row.
		lin.setVisibility(View.GONE);
		rl.setVisibility(View.GONE);
		ivre.setVisibility(View.GONE);
		icly.setVisibility(View.GONE);
		Chatcontent.setVisibility(View.GONE);
		
		rl_right.setVisibility(View.GONE);
		ivre_right.setVisibility(View.GONE);
		ivre_right.setOnClickListener(null);
		icly_right.setVisibility(View.GONE);
		Chatcontent_right.setVisibility(View.GONE);
		
	    // Both avatars are loaded for every row, though only the side matching the flag is
	    // revealed; the right one always shows the logged-in user.
	    mImageLoder.displayWithLoadBitmap(icon,String.valueOf(entity.getSenderIcon()), R.drawable.cs_pub_default_pic);
	    mImageLoder.displayWithLoadBitmap(icon_right,String.valueOf(login.headimage), R.drawable.cs_pub_default_pic);

		IMMsgContentType contentType=IMMsgContentType.findByType(entity.getContentType());
		IMMsgFlag flagType=IMMsgFlag.findByType(entity.getMsgFlag());
		// TEXT fills the bubble on the side given by the flag; TEXT_IMG fills the card only for
		// messages flagged OTHER.
		switch (contentType) {
		case TEXT:// 文本		
			switch (flagType) {
			case OTHER:

				rl.setVisibility(View.VISIBLE);
				Chatcontent.setVisibility(View.VISIBLE);
				Chatcontent.setText(entity.getContent());
				break;
			case MYSELF:

				rl_right.setVisibility(View.VISIBLE);
				Chatcontent_right.setVisibility(View.VISIBLE);
				Chatcontent_right.setText(entity.getContent());
				// Returning true consumes the long press, so no further long-click handling runs
				// on own text.
				Chatcontent_right.setOnLongClickListener(new View.OnLongClickListener() {					
					public boolean onLongClick(View v) {						
						return true;
					}
				});
				
				// SENDING shows the progress image and starts the shared animation. SENDFAILUR
				// stops it and shows a failure icon that carries the entity as its tag and this
				// adapter as click listener. Any other status hides the icon and stops the
				// animation.
				IMMsgSendStatus msgStatus=IMMsgSendStatus.findByType(res);
				if (msgStatus == IMMsgSendStatus.SENDING) {
					ivre_right.setImageResource(R.drawable.progressbar);
					ivre_right.setVisibility(View.VISIBLE);
					startani_iv_right(ivre_right);
				} else if (msgStatus == IMMsgSendStatus.SENDFAILUR) {
					stopani_iv_right(ivre_right);
					ivre_right.setImageResource(R.drawable.cs_msg_sendstatus_failure);
					ivre_right.setVisibility(View.VISIBLE);
					ivre_right.setTag(entity);
					ivre_right.setOnClickListener(this);
				} else {
					ivre_right.setVisibility(View.GONE);
					stopani_iv_right(ivre_right);
				}
				break;
			}

			break;
		case IMG: // 图片
			switch(flagType){
			case OTHER:
				break;
			case MYSELF:
				break;
			}			
			break;
		case TEXT_IMG: // 单条资讯
			switch(flagType){
			case OTHER:
				lin.setVisibility(View.VISIBLE);
				// System messages show only the content, in the detail line, with header, small
				// title, picture and divider hidden. Other senders show the content as the small
				// title, a fixed detail label and the message picture.
				if(entity.getSenderType()==IMMsgFromType.SYSTEM.getType()){	
					title.setVisibility(View.GONE);
					title_time.setVisibility(View.GONE);
					smail_title.setVisibility(View.GONE);
					title_tetail.setText(entity.getContent());
					
					tp_ai.setVisibility(View.GONE);
					
					smail_title_line.setVisibility(View.GONE);
				}else{
					title.setVisibility(View.GONE);
					title_time.setVisibility(View.GONE);
					title_tetail.setText("查看详情");
					smail_title.setText(entity.getContent());
					// The default picture is set first, and the loader is then asked for the
					// message picture with the same default.
					tp_ai.setImageResource(R.drawable.cs_pub_default_pic);
					mImageLoder.displayWithLoadBitmap(tp_ai,String.valueOf(entity.getPicture()), R.drawable.cs_pub_default_pic);
				}
				
				// A non-blank URL takes priority and opens a web page; otherwise a non-blank
				// mapping JSON is parsed and followed as a shortcut. With neither, the tap does
				// nothing.
				lin.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View arg0) {
						if(!StringUtils.isNullWithTrim(entity.getUrl())){							
							IMMsgFromType senderType=IMMsgFromType.findByType(entity.getSenderType());
							String senderName=null;
							if(senderType!=null){
								// The page title is the sender type's display value followed by
								// "消息"; it stays null when the sender type is not recognised.
								senderName=senderType.findByValue()+"消息";
							}
							
							MappingUtils.mappingJumpTOWeb(mContext, entity.getUrl(), senderName);//跳转到图文详情
						}else{
							String mappingJson=entity.getMapping();//按映射跳转
							if(!StringUtils.isNullWithTrim(mappingJson)){
								Gson gson=new Gson();
								AppShortcutEntity.Mapping mapping=gson.fromJson(mappingJson, AppShortcutEntity.Mapping.class);
								MappingUtils.mappingJumpByShortCart(mContext,mapping);
							}
						}						
                    }
				});
				
				break;
			}
			break;
		}
	}

	private void startani_iv_right(ImageView iv) {
		iv.startAnimation(animationDrawable_iv_right);
	}

	/**
	 * clearAnimation stops the shared animation on this view only.
	 */
	private void stopani_iv_right(ImageView iv) {
		iv.clearAnimation();
	}
    
	/**
	 * Only the failure icon registers this adapter, and the id check routes its tap to reSend with
	 * the entity stored in its tag.
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.iv_imagrc_right://点击重新发送消息
			ChatMsgEntity entity=(ChatMsgEntity)arg0.getTag();
			reSend(entity);
			break;

		default:
			break;
		}
	}

	/**
	 * Resends only while IM is connected; otherwise nothing changes and the failure icon stays.
	 * The in-memory status is set and the list redrawn first, so the row switches to the spinner.
	 * The record with this msgKey is then updated in ChatMsgDB, and the message is queued through
	 * IMManager.
	 */
	private void reSend(ChatMsgEntity entity) {
		if (IMManager.getInstance().isConnected()) {// 判断IM连接
		    entity.setMsgSendStatus(IMMsgSendStatus.SENDING.getType());
			notifyDataSetChanged();
			
			ChatMsgDB.getInstance(mContext).updateSendStatusByMsgKey(entity.getMsgKey(), IMMsgSendStatus.SENDING);
			
			SendMsgReq requ = new SendMsgReq();
			requ.setEntity(entity);
			IMManager.getInstance().sendMsg(requ);
		}
	}
			
}
