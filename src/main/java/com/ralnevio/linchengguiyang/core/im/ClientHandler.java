/*
 * Netty 3 channel handler for the instant-messaging socket. It logs channel lifecycle and request
 * events, and turns incoming Cocoon frames into database writes and in-app broadcasts.
 * messageReceived reads the frame's command number and parses the protobuf payload for that
 * command. It then either reports an acknowledgement through commresp, or converts pushed chat
 * data with pareseData, stores it through saveToLocal and broadcasts it as an offline batch or a
 * single online message. Broadcasts from the offline, online and acknowledgement paths carry a
 * serializable response under the same extras key and are limited to this app's package.
 */
package com.ralnevio.linchengguiyang.core.im;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralnevio.linchengguiyang.base.BaseApplication;
import com.ralnevio.linchengguiyang.data.LoginBean;
import com.ralnevio.linchengguiyang.data.database.ChatGroupMsgDB;
import com.ralnevio.linchengguiyang.data.database.ChatMsgDB;
import com.ralnevio.linchengguiyang.data.im.ChatGroupMsgEntity;
import com.ralnevio.linchengguiyang.data.im.ChatMsgEntity;
import com.ralnevio.linchengguiyang.enums.IMMsgContentType;
import com.ralnevio.linchengguiyang.enums.IMMsgFlag;
import com.ralnevio.linchengguiyang.enums.IMMsgFromType;
import com.ralnevio.linchengguiyang.enums.IMMsgSendStatus;
import com.ralnevio.linchengguiyang.utils.PlaySoundPool;

import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.channel.ChannelEvent;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ChildChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.WriteCompletionEvent;

public class ClientHandler extends SimpleChannelHandler {

	public static final String TAG = "ClientHandler";

	@Override
	public void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		super.channelClosed(ctx, e);
		Log.d(TAG, "channelClosed");
	}

	@Override
	public void channelConnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		super.channelConnected(ctx, e);
		Log.d(TAG, "channelConnected");
	}

	@Override
	public void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		super.channelDisconnected(ctx, e);
		Log.d(TAG, "channelDisconnected");
	}

	@Override
	public void channelOpen(ChannelHandlerContext ctx, ChannelStateEvent e) throws Exception {
		super.channelOpen(ctx, e);
		Log.d(TAG, "channelOpen");
	}

	/**
	 * Calls updateSendStatusToFailure on the chat database, the same call IMManager.init makes at
	 * startup, and then closes the channel. super is not called, so the exception event is not
	 * passed further up the pipeline.
	 */
	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) throws Exception {
		Log.d(TAG, "exceptionCaught=" + e.getCause());
		ChatMsgDB.getInstance(BaseApplication.getInstance()).updateSendStatusToFailure();
		ctx.getChannel().close();
	}

	@Override
	public void handleDownstream(ChannelHandlerContext ctx, ChannelEvent e) throws Exception {
		super.handleDownstream(ctx, e);
		Log.d(TAG, "handleDownstream");
	}

	/**
	 * SimpleChannelHandler.handleUpstream dispatches to the typed callbacks such as
	 * messageReceived, so this log line appears only after that callback has returned;
	 * handleDownstream does the same for the write and request callbacks further down.
	 */
	@Override
	public void handleUpstream(ChannelHandlerContext ctx, ChannelEvent e) throws Exception {
		super.handleUpstream(ctx, e);
		Log.d(TAG, "handleUpstream");
	}

	@Override
	public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
		super.messageReceived(ctx, e);
		Log.d(TAG, "messageReceived");
		System.out.println("some message received by thread[" +
				Thread.currentThread() + "].");

		if (!(e.getMessage() instanceof Cocoon))
		{
			Log.d(TAG, "it isnt my type");
			ctx.sendUpstream(e);
		}
		else
		{
			Cocoon cocoon  = (Cocoon)e.getMessage();
			// Generated protobuf enums return null from valueOf for a number they do not define,
			// which the next check relies on.
			ProtoBasis.eCommand cmd = ProtoBasis.eCommand.valueOf(cocoon.cmdType);
			Log.d(TAG, "accept cmd: [" + cmd + "]");
			if (cmd == null) return;// 未知命令, 忽略
			switch(cmd)
			{

				// Heartbeat and logout answers are only logged; neither sends a response
				// broadcast.
				case HEARTBEAT:
				{
					ProtoBasis.CommonAnswer heartBeatanser = ProtoBasis.CommonAnswer.parseFrom(cocoon.dat);
					Log.d(TAG, "CHEARTBEAT返回内容=" + heartBeatanser.getErrCode());

				}
				break;

				case JOIN:
				{
					ProtoBasis.CommonAnswer ansJoin = ProtoBasis.CommonAnswer.parseFrom(cocoon.dat);
					Log.d(TAG, "内容=" + ansJoin.getErrCode());
					commresp(cmd, ansJoin);
				}
				break;

				case CHAT:
				{
					ProtoBasis.CommonAnswer chatanser = ProtoBasis.CommonAnswer.parseFrom(cocoon.dat);
					Log.d(TAG, "CHAT返回内容=" + chatanser.getErrCode());
					// The chat ack's arg3 is used as the key of the message being confirmed. The
					// row is marked sent (or failed, on a nonzero error code) before the response
					// broadcast goes out, so a receiver that reads the database sees the new status.
					ChatMsgDB.getInstance(BaseApplication.getInstance()).updateSendStatusByMsgKey(chatanser.getArg3(),
							chatanser.getErrCode() == 0 ? IMMsgSendStatus.SENDSUCCESS : IMMsgSendStatus.SENDFAILUR);
					commresp(cmd, chatanser);
				}
				break;

				case UPDATA_Actor_LBS:
				{
					ProtoBasis.CommonAnswer lbsanser = ProtoBasis.CommonAnswer.parseFrom(cocoon.dat);
					Log.d(TAG, "UPDATA_Actor_LBS返回内容=" + lbsanser.getErrCode());
					commresp(cmd, lbsanser);
				}
				break;

				case LOGOUT:
				{
					ProtoBasis.CommonAnswer logoutanswer = ProtoBasis.CommonAnswer.parseFrom(cocoon.dat);
					Log.d(TAG, "LOGOUT返回内容=" + logoutanswer.getErrCode());
				}
				break;


				case PUSH_MESSAGE:
				{
					ProtoPlayer.pushChatData pushChat = ProtoPlayer.pushChatData.parseFrom(cocoon.dat);
					// A null list is counted as zero records.
					int count = pushChat.getChatList() == null ? 0 : pushChat.getChatList().size();
					Log.d(TAG, "离线消息内容=" + pushChat.getErrCode()+"离线记录:"+count);
					OffLineResp offlineResp = new OffLineResp();
					offlineResp.setCmd(cmd);
					offlineResp.setErrorCode(pushChat.getErrCode());
					List<ChatMsgEntity> msgList = new ArrayList<ChatMsgEntity>();
					List<ProtoPlayer.ChatData> list = pushChat.getChatList();
					// An absent or empty list leaves the case here, before the sound, the database
					// writes and the offline broadcast, so receivers hear nothing about this push.
					if (list==null||list.isEmpty()) {
						break;
					}
					PlaySoundPool.getInstance(BaseApplication.getInstance()).play(PlaySoundPool.MUSIC_MESSAGE);
					for (ProtoPlayer.ChatData chatData : list) {
						ChatMsgEntity obj = pareseData(chatData);
						msgList.add(obj);
					}
					// Messages are stored before the broadcast goes out, so a receiver that
					// queries the database finds them.
					saveToLocalWithList(msgList);
					offlineResp.setMessages(msgList);
					Intent intent = new Intent("com.ralnevio.linchengguiyang.MSG_ACTION_OFFLINE");
					// setPackage limits delivery to receivers inside this app.
					intent.setPackage(BaseApplication.getInstance().getPackageName());
					Bundle bundle = new Bundle();
					bundle.putSerializable("com.ralnevio.linchengguiyang.MSG_EXTRAS_DATA", offlineResp);
					intent.putExtras(bundle);
					BaseApplication.getInstance().sendBroadcast(intent);
				}
				break;


			case PUSH_CHAT_CONTENT:
			{
				// The sound plays before the payload is parsed, so it plays even when parseFrom
				// throws.
				PlaySoundPool.getInstance(BaseApplication.getInstance()).play(PlaySoundPool.MUSIC_MESSAGE);
				ProtoPlayer.ChatData onchat = ProtoPlayer.ChatData.parseFrom(cocoon.dat);

				ChatMsgEntity chatobj = pareseData(onchat);
				saveToLocal(chatobj);

				Log.d(TAG, "PUSH_CHAT_CONTENT返回消息内容=" + onchat.getMsg());
				OnLineResp onlineResp = new OnLineResp();
				onlineResp.setCmd(cmd);
				onlineResp.setMessage(chatobj);
				Intent intent = new Intent("com.ralnevio.linchengguiyang.MSG_ACTION_ONLINE");
				intent.setPackage(BaseApplication.getInstance().getPackageName());
				Bundle bundle = new Bundle();
				bundle.putSerializable("com.ralnevio.linchengguiyang.MSG_EXTRAS_DATA", onlineResp);
				intent.putExtras(bundle);
				BaseApplication.getInstance().sendBroadcast(intent);
			}
			break;

			default:
				break;
			}

		}
	}
	/**
	 * Builds the local record of one incoming chat. The receiver id and owning user id both come
	 * from the logged-in user stored under APP_USER_KEY, falling back to the message's own to
	 * field when nothing is stored. Every record is flagged OTHER and SENDSUCCESS, with the
	 * receiver type fixed to PERSON.
	 */
	private ChatMsgEntity pareseData (ProtoPlayer.ChatData onchat){
		LoginBean login = (LoginBean) BaseApplication.getInstance().getUserPreferenceHelper(BaseApplication.getInstance()).getObject("APP_USER_KEY");
		String toId;
		if(login!=null){
			toId = login.id;
		}else{
			toId = String.valueOf(onchat.getTo());
		}

		ChatMsgEntity chatobj = new ChatMsgEntity();
		chatobj.setContent(onchat.getMsg());
		chatobj.setSenderId(String.valueOf(onchat.getFrom()));
		chatobj.setSenderName(onchat.getFromName());
		chatobj.setSenderType(onchat.getObject().getNumber());
		chatobj.setRecverId(toId);
		chatobj.setRecverName(String.valueOf(onchat.getToName()));
        chatobj.setRecverType(IMMsgFromType.PERSON.getType());
		// The time is scaled by 1000, so 1,600,000,000 becomes 1,600,000,000,000; the 1000L
		// operand keeps the multiplication in long arithmetic.
		chatobj.setTime(onchat.getTime()*1000L);
		chatobj.setMsgFlag(IMMsgFlag.OTHER.getType());
		chatobj.setMsgKey(onchat.getMsgId());
		chatobj.setMsgSendStatus(IMMsgSendStatus.SENDSUCCESS.getType());
		// A positive sender id stores the picture as the sender icon, a negative one marks the
		// content as TEXT_IMG below, and an id of zero gets neither; the picture field itself is
		// set in all three cases.
		if(onchat.getFrom() >0){
			chatobj.setSenderIcon(onchat.getPicture());
		}
		chatobj.setUserId(toId);
		chatobj.setUrl(onchat.getUrl());
		chatobj.setMapping(onchat.getMapping());
		chatobj.setPicture(onchat.getPicture());
		if(onchat.getFrom() <0){
			chatobj.setContentType(IMMsgContentType.TEXT_IMG.getType());
		}
		return  chatobj;
	}

	/**
	 * Writes each message twice: a ChatGroupMsgEntity copy through saveOrUpdate, and the entity
	 * itself through save on the chat message table. The copy's send status is set to SENDSUCCESS
	 * explicitly, matching what pareseData set on the entity.
	 */
	private void saveToLocal(ChatMsgEntity entity) {
		ChatGroupMsgEntity msgEntity = new ChatGroupMsgEntity(entity);
		msgEntity.setMsgSendStatus(IMMsgSendStatus.SENDSUCCESS.getType());
		ChatGroupMsgDB.getInstance(BaseApplication.getInstance()).saveOrUpdate(msgEntity);
		ChatMsgDB.getInstance(BaseApplication.getInstance()).save(entity);
	}


	/**
	 * Stores the messages in list order, one saveToLocal call each; an empty list writes nothing.
	 */
	private void saveToLocalWithList(List<ChatMsgEntity> entitys) {
		for (ChatMsgEntity chatMsgEntity : entitys) {
			saveToLocal(chatMsgEntity);
		}
	}
	/**
	 * Used for the JOIN, CHAT and UPDATA_Actor_LBS answers. It packs the command, the server's
	 * error code and the answer's arg3 as msgKey, so a receiver can match the acknowledgement to
	 * the request it belongs to.
	 */
	private void commresp(ProtoBasis.eCommand cmd, ProtoBasis.CommonAnswer answer){
		CommonResp resp = new CommonResp();
		resp.setCmd(cmd);
		resp.setErrorCode(answer.getErrCode());
		resp.setMsgKey(answer.getArg3());
		Intent intent = new Intent("com.ralnevio.linchengguiyang.MSG_ACTION_RESP");
		intent.setPackage(BaseApplication.getInstance().getPackageName());
		Bundle bundle = new Bundle();
		bundle.putSerializable("com.ralnevio.linchengguiyang.MSG_EXTRAS_DATA", resp);
		intent.putExtras(bundle);
		BaseApplication.getInstance().sendBroadcast(intent);
	}




	/**
	 * These overrides only log the event name before delegating to SimpleChannelHandler, which
	 * forwards the event along the pipeline unchanged.
	 */
	@Override
	public void bindRequested(ChannelHandlerContext ctx, ChannelStateEvent e)throws Exception {
		Log.d(TAG, "bindRequested");
		super.bindRequested(ctx, e);
	}

	@Override
	public void channelBound(ChannelHandlerContext ctx, ChannelStateEvent e)throws Exception {
		Log.d(TAG, "channelBound");
		super.channelBound(ctx, e);
	}

	@Override
	public void channelInterestChanged(ChannelHandlerContext ctx,ChannelStateEvent e) throws Exception {
		Log.d(TAG, "channelInterestChanged");
		super.channelInterestChanged(ctx, e);
	}

	@Override
	public void channelUnbound(ChannelHandlerContext ctx, ChannelStateEvent e)throws Exception {
		Log.d(TAG, "channelUnbound");
		super.channelUnbound(ctx, e);
	}

	@Override
	public void childChannelClosed(ChannelHandlerContext ctx,ChildChannelStateEvent e) throws Exception {
		Log.d(TAG, "childChannelClosed");
		super.childChannelClosed(ctx, e);
	}

	@Override
	public void childChannelOpen(ChannelHandlerContext ctx,ChildChannelStateEvent e) throws Exception {
		Log.d(TAG, "childChannelOpen");
		super.childChannelOpen(ctx, e);
	}

	@Override
	public void closeRequested(ChannelHandlerContext ctx, ChannelStateEvent e)throws Exception {
		Log.d(TAG, "closeRequested");
		super.closeRequested(ctx, e);
	}

	@Override
	public void connectRequested(ChannelHandlerContext ctx,ChannelStateEvent e) throws Exception {
		Log.d(TAG, "connectRequested");
		super.connectRequested(ctx, e);
	}

	@Override
	public void disconnectRequested(ChannelHandlerContext ctx,ChannelStateEvent e) throws Exception {
		Log.d(TAG, "disconnectRequested");
		super.disconnectRequested(ctx, e);
	}

	@Override
	public void setInterestOpsRequested(ChannelHandlerContext ctx,ChannelStateEvent e) throws Exception {
		Log.d(TAG, "setInterestOpsRequested");
		super.setInterestOpsRequested(ctx, e);
	}

	@Override
	public void unbindRequested(ChannelHandlerContext ctx,ChannelStateEvent e) throws Exception {
		Log.d(TAG, "unbindRequested");
		super.unbindRequested(ctx, e);
	}

	@Override
	public void writeComplete(ChannelHandlerContext ctx,WriteCompletionEvent e) throws Exception {
		Log.d(TAG, "writeComplete");
		super.writeComplete(ctx, e);
	}

	@Override
	public void writeRequested(ChannelHandlerContext ctx, MessageEvent e)throws Exception {
		Log.d(TAG, "writeRequested");
		super.writeRequested(ctx, e);
	}


}
