/*
 * Mutable, serializable bean: each field has a plain getter and setter with no checks, so an
 * instance holds exactly what callers put in, and unset fields stay null or 0. ChatGroupMsgEntity
 * copies it field by field, so any new field must be added there as well.
 */
package com.ralnevio.linchengguiyang.data.im;

import java.io.Serializable;

/**
 * One chat message as chat_msg keeps it: userId is the user whose store it is, msgKey the key the
 * server's ack names, msgSendStatus an IMMsgSendStatus.
 */
public class ChatMsgEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String content;
	private String senderId;
	private String senderName;
	/**
	 * senderType, recverType, msgFlag and contentType are plain ints; nothing here ties them to
	 * any enum, so any number is accepted.
	 */
	private int senderType;
	private String senderIcon;
	private String recverId;
	private String recverName;
	private int recverType;
	/**
	 * Stored as given; this class fixes no unit and no default beyond 0.
	 */
	private long time;
	private int msgFlag;
	private String msgKey;
	/**
	 * Starts at 0 for a new instance; only setMsgSendStatus changes it.
	 */
	private int msgSendStatus;
	private String userId;
	private String url;
	/**
	 * Kept as a plain string and never parsed here, unlike the Mapping objects of the home
	 * entities.
	 */
	private String mapping;
	/**
	 * url and picture are free strings, with no check of their form or presence.
	 */
	private String picture;
	private int contentType;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public int getSenderType() {
		return senderType;
	}

	public void setSenderType(int senderType) {
		this.senderType = senderType;
	}

	public String getSenderIcon() {
		return senderIcon;
	}

	public void setSenderIcon(String senderIcon) {
		this.senderIcon = senderIcon;
	}

	public String getRecverId() {
		return recverId;
	}

	public void setRecverId(String recverId) {
		this.recverId = recverId;
	}

	public String getRecverName() {
		return recverName;
	}

	public void setRecverName(String recverName) {
		this.recverName = recverName;
	}

	public int getRecverType() {
		return recverType;
	}

	public void setRecverType(int recverType) {
		this.recverType = recverType;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getMsgFlag() {
		return msgFlag;
	}

	public void setMsgFlag(int msgFlag) {
		this.msgFlag = msgFlag;
	}

	public String getMsgKey() {
		return msgKey;
	}

	public void setMsgKey(String msgKey) {
		this.msgKey = msgKey;
	}

	public int getMsgSendStatus() {
		return msgSendStatus;
	}

	public void setMsgSendStatus(int msgSendStatus) {
		this.msgSendStatus = msgSendStatus;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMapping() {
		return mapping;
	}

	public void setMapping(String mapping) {
		this.mapping = mapping;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}
}
