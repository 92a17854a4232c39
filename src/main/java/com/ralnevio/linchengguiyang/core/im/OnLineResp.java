/*
 * Response holding one ChatMsgEntity on top of CommonResp's fields, set and read through plain
 * accessors.
 */
package com.ralnevio.linchengguiyang.core.im;

import com.ralnevio.linchengguiyang.data.im.ChatMsgEntity;

public class OnLineResp extends CommonResp{

	private ChatMsgEntity message;

	public void setMessage(ChatMsgEntity message) {
		this.message = message;
	}

	public ChatMsgEntity getMessage() {
		return message;
	}
	
}
