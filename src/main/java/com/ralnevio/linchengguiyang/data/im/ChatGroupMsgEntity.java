/*
 * Turns a message into its conversation entry by copying every field of the last ChatMsgEntity, so
 * later setter calls on that message do not change the entry.
 */
package com.ralnevio.linchengguiyang.data.im;

/**
 * A conversation as chat_group keeps it: the last message exchanged with one chat partner.
 */
public class ChatGroupMsgEntity extends ChatMsgEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * Copies all seventeen fields one by one: a field added to ChatMsgEntity must be copied here
	 * too, or conversation entries leave it at its default. last must not be null.
	 */
	public ChatGroupMsgEntity(ChatMsgEntity last) {
		setContent(last.getContent());
		setSenderId(last.getSenderId());
		setSenderName(last.getSenderName());
		setSenderType(last.getSenderType());
		setSenderIcon(last.getSenderIcon());
		setRecverId(last.getRecverId());
		setRecverName(last.getRecverName());
		setRecverType(last.getRecverType());
		setTime(last.getTime());
		setMsgFlag(last.getMsgFlag());
		setMsgKey(last.getMsgKey());
		setMsgSendStatus(last.getMsgSendStatus());
		setUserId(last.getUserId());
		setUrl(last.getUrl());
		setMapping(last.getMapping());
		setPicture(last.getPicture());
		setContentType(last.getContentType());
	}
}
