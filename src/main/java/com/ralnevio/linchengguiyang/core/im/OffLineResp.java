/*
 * Response carrying a list of ChatMsgEntity messages on top of CommonResp's fields, filled through
 * its setter.
 */
package com.ralnevio.linchengguiyang.core.im;

import com.ralnevio.linchengguiyang.data.im.ChatMsgEntity;

import java.util.List;

public class OffLineResp extends CommonResp{

	private List<ChatMsgEntity> messages;

	public void setMessages(List<ChatMsgEntity> messages) {
		this.messages = messages;
	}

	public List<ChatMsgEntity> getMessages() {
		return messages;
	}

}
