/*
 * Wraps one ChatMsgEntity for NettyClient.sendMsg, which reads the sender, receiver, text and time
 * from it; the user id and client type come from BaseMsgReq.
 */
package com.ralnevio.linchengguiyang.core.im;

import com.ralnevio.linchengguiyang.data.im.ChatMsgEntity;

/**
 * A chat to send, from the user who makes the request.
 */
public class SendMsgReq extends BaseMsgReq {
	private static final long serialVersionUID = 1L;
	private ChatMsgEntity entity;

	public ChatMsgEntity getEntity() {
		return entity;
	}

	public void setEntity(ChatMsgEntity entity) {
		this.entity = entity;
	}
}
